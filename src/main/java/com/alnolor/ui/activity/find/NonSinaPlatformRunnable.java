/*
 * Deferred task that shares to the named platform, unless the name is Sina Weibo, in which case it
 * does nothing.
 */
package com.alnolor.ui.activity.find;

import cn.sharesdk.sina.weibo.SinaWeibo;

class NonSinaPlatformRunnable implements Runnable {
    final AddFriendsActivity activity;
    final String name;

    NonSinaPlatformRunnable(AddFriendsActivity a, String n) {
        activity = a;
        name = n;
    }

    @Override
    public void run() {
        if (!SinaWeibo.NAME.equals(name)) {
            activity.shareToPlatform(name);
        }
    }
}
