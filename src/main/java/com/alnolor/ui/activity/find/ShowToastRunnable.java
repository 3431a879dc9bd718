/*
 * Runnable wrapper that shows the given text as a toast, using the Sina Weibo friend list
 * activity's context.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.utils.ToastUtils;

class ShowToastRunnable implements Runnable {

    final SinaWeiboFriendListActivity activity;
    final String text;

    ShowToastRunnable(SinaWeiboFriendListActivity a, String t) {
        activity = a;
        text = t;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity.mContext, text);
    }
}
