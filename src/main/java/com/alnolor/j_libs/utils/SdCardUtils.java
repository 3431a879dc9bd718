package com.alnolor.j_libs.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储卡工具
 */
public class SdCardUtils {

    /**
     * 存储卡是否已挂载
     */
    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 存储卡剩余空间，单位 MB；没有存储卡时为 0
     */
    public static double getAvailableSize() {
        if (!hasSdCard()) {
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / 1024.0 / 1024.0;
    }
}
