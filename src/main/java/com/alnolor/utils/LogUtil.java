package com.alnolor.utils;

import com.alnolor.j_libs.f.LogUtils;

public class LogUtil {

    public static void log(String tag, String msg) {
        LogUtils.logInfo(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtils.logDebug(tag, msg);
    }

    public static void print(String tag, String msg) {
        LogUtils.logVerbose(tag, msg);
    }

    public static void logException(Throwable throwable) {
        LogUtils.logErrorWithThrowable("LogUtil", String.valueOf(throwable), throwable);
    }
}
