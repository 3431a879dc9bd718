package com.alnolor.ui.activity.find;

import com.alnolor.utils.ToastUtils;

/**
 * Posted from PlatformAccountListener.onError when the WeChat client is missing or too old.
 */
class WeChatClientInvalidRunnable implements Runnable {

    final PlatformAccountListener parent;

    WeChatClientInvalidRunnable(PlatformAccountListener p) {
        parent = p;
    }

    @Override
    public void run() {
        ToastUtils.showToast(parent.activity.context, "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
    }
}
