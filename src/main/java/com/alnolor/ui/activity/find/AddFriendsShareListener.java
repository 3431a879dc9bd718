/*
 * Receives the outcome of sharing to a third-party platform from the add-friends screen, shows a
 * toast for it and dismisses the waiting dialog. Errors post their toast runnables to the
 * activity's handler, while success and cancel show their toast directly.
 */
package com.alnolor.ui.activity.find;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

//分享到第三方的回调方法
class AddFriendsShareListener implements PlatformActionListener {

    final AddFriendsActivity activity;

    AddFriendsShareListener(AddFriendsActivity a) {
        activity = a;
    }

    @Override
    public void onError(Platform plat, int action, Throwable throwable) {
        //启动第三方应时如果失败，显示的字符串
        if (!plat.isClientValid() && (plat.getName().equals(WechatMoments.NAME) || plat.getName().equals(Wechat.NAME))) {
            activity.handler.post(new WeChatVersionToast(this));
        } else {
            activity.handler.post(new PlatformFailToast(this));
        }
        DialogUtils.dismissDialog();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        //分享成功时显示的字符串
        ToastUtils.showToast(activity.context, activity.getString(R.string.platform_send_success));
        DialogUtils.dismissDialog();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        //分享取消时显示的字符串
        ToastUtils.showToast(activity.context, activity.getString(R.string.platform_send_cancel));
        DialogUtils.dismissDialog();
    }
}
