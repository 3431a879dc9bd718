/*
 * Reports the result of a share started from the Sina Weibo friend list. Each outcome, whether
 * error, success or cancel, first dismisses the waiting dialog and then shows the matching toast
 * through the friend list activity's showToast.
 */
package com.alnolor.ui.activity.find;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

import java.util.HashMap;

/**
 * 分享结果监听
 */
class ShareResultListener implements PlatformActionListener {

    final SinaWeiboFriendListClickListener helper;

    ShareResultListener(SinaWeiboFriendListClickListener b) {
        helper = b;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        DialogUtils.dismissDialog();
        // The throwable is not examined, so every error produces the same send-failed message.
        helper.activity.showToast(helper.activity.getString(R.string.platform_send_fail));

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        DialogUtils.dismissDialog();
        helper.activity.showToast(helper.activity.getString(R.string.platform_send_success));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        DialogUtils.dismissDialog();
        helper.activity.showToast(helper.activity.getString(R.string.platform_send_cancel));
    }
}
