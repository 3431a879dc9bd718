/*
 * Runnable posted when a Sina Weibo friend fetch returns no users; it removes the stored Weibo
 * account from the platform database and toasts that no Weibo friends were found.
 */
package com.alnolor.ui.activity.find;

import cn.sharesdk.framework.Platform;

import com.alnolor.R;
import com.alnolor.utils.ToastUtils;

class ClearSinaAccountRunnable implements Runnable {

    final SinaWeiboListener parent;
    final Platform platform;

    ClearSinaAccountRunnable(SinaWeiboListener p, Platform l) {
        parent = p;
        platform = l;
    }

    @Override
    public void run() {
        platform.getDb().removeAccount();
        ToastUtils.showToast(parent.activity.context, parent.activity.getString(R.string.no_sina_friends));
    }
}
