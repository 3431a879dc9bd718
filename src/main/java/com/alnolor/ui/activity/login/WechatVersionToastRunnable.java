/*
 * Shows the toast about a missing or outdated WeChat client, reaching the context through the
 * listener's activity. ThirdPartyLoginListener posts it to the UI thread.
 */
package com.alnolor.ui.activity.login;

import com.alnolor.utils.ToastUtils;

class WechatVersionToastRunnable implements Runnable {
    final ThirdPartyLoginListener listener;

    WechatVersionToastRunnable(ThirdPartyLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.showToast(listener.activity.mContext, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
    }
}
