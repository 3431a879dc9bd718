/*
 * Handles the result of authorizing a third-party account: success saves the platform account on
 * the activity, while an error or a cancel dismisses the spinner and removes the account. On
 * error, a WeChat or Moments platform with no valid client also posts a notice runnable to the
 * activity's handler.
 */
package com.alnolor.ui.activity.find;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alnolor.utils.DialogUtils;

import java.util.HashMap;

class PlatformAccountListener implements PlatformActionListener {
    final AddFriendsActivity activity;

    PlatformAccountListener(AddFriendsActivity a) {
        activity = a;
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        DialogUtils.dismissDialog();
        if (!platform.isClientValid() && (platform.getName().equals(WechatMoments.NAME) || platform.getName().equals(Wechat.NAME))) {
            activity.handler.post(new WeChatClientInvalidRunnable(this));
        }
        platform.removeAccount();
        throwable.printStackTrace();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        activity.savePlatformAccount(platform);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        DialogUtils.dismissDialog();
        platform.removeAccount();
    }
}
