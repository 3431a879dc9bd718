/*
 * Holds one lazily created instance that starts Baidu push work with the given key, using the app
 * context. Only the first startPushWork call in the process reaches PushManager.startWork; later
 * calls just log.
 */
package com.alnolor.j_libs.managers;

import com.baidu.android.pushservice.PushManager;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.f.LogUtils;

/**
 * 百度推送
 */
public class BaiduPushManager {
    private static volatile BaiduPushManager instance;

    static {
        instance = null;
    }
    /**
     * Static, so it is shared across the process and is never reset once set.
     */
    private static boolean started = false;

    private BaiduPushManager() {
    }

    public static BaiduPushManager getInstance() {
        if (instance == null) {
            // The lock is taken only while the volatile instance is still null, and the second
            // check keeps two racing threads from each building one.
            synchronized (BaiduPushManager.class) {
                if (instance == null) {
                    instance = new BaiduPushManager();
                }
            }
        }

        return instance;
    }

    public void startPushWork(String key) {
        LogUtils.logDebug("J_BaiduPushManager", "connect-------");

        if (!started) {
            started = true;
            LogUtils.logDebug("J_BaiduPushManager", "connect-------startWork");

            PushManager.startWork(AppConfig.getContext(), 0, key);
        }

    }
}
