// Stand-in for the Umeng app-update SDK (com.umeng.update), which is not available to this build.
// An update check always answers that no update is there (UpdateStatus.No), on the main thread,
// to the listener set with setUpdateListener.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    /**
     * The check never downloads anything, so the network kind makes no difference.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new NoUpdateReport(listener));
        }
    }

    /**
     * Only called for an available update, which the stand-in never reports.
     */
    public static void showUpdateDialog(Context context, UpdateResponse updateResponse) {
    }
}
