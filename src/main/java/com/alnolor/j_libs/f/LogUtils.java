/*
 * Gates Android logcat output behind static flags, each copied from the app config's debug mode
 * when the class loads. Every log method writes only when its level flag is set, and all but
 * logErrorWithThrowable also need a non-null message. The Caller variants take their tag from
 * callerTag, which reads the current thread's stack.
 */
package com.alnolor.j_libs.f;

import android.util.Log;

import com.alnolor.j_libs.AppConfig;

public class LogUtils {
    public static boolean enabled = AppConfig.getInstance().debugMode;
    /**
     * Each flag is copied once at class load, so setting enabled later leaves this and the level
     * flags below unchanged.
     */
    private static boolean useCallerInfo = enabled;
    public static boolean debugEnabled = enabled;
    public static boolean verboseEnabled = enabled;
    public static boolean infoEnabled = enabled;
    public static boolean warnEnabled = enabled;
    public static boolean errorEnabled = enabled;
    public static boolean traceEnabled = enabled;

    public static void logDebug(String tag, String msg) {
        if (debugEnabled && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (verboseEnabled && msg != null) {
            Log.v(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (infoEnabled && msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void logInfoCaller(String msg) {
        if (infoEnabled && msg != null) {
            Log.i(callerTag(), msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (errorEnabled && msg != null) {
            Log.e(tag, msg);
        }
    }

    public static void logErrorCaller(String msg) {
        if (errorEnabled && msg != null) {
            Log.e(callerTag(), msg);
        }
    }

    public static void logErrorWithThrowable(String tag, String msg,
                                             Throwable throwable) {
        if (errorEnabled || throwable == null) {
            Log.e(tag, msg, throwable);
        }
    }

    public static String callerTag() {
        String tag;
        if (!useCallerInfo) {
            // When caller info is off the tag is empty rather than null.
            tag = "";
        } else {
            StackTraceElement[] stackTrace = Thread.currentThread()
                    .getStackTrace();
            tag = null;
            // On Android's runtime, index 4 is the frame that called logInfoCaller or
            // logErrorCaller. A shorter stack leaves the tag null. Class and method names are
            // joined with no separator, so com.x.Foo and bar give com.x.Foobar.
            if (stackTrace.length > 4) {
                tag = stackTrace[4].getClassName()
                        + stackTrace[4].getMethodName();
            }
        }
        return tag;
    }
}
