/*
 * Callback for the WeChat share chooser: choice "1" checks the WeChat friends platform and "2"
 * checks Moments, and any other choice does nothing. from must not be null, because equals is
 * called on it.
 */
package com.alnolor.ui.activity.find;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alnolor.utils.DialogUtils;

class WeChatShareCallback implements DialogUtils.DialogCallback {

    final AddFriendsItemClickListener parent;

    WeChatShareCallback(AddFriendsItemClickListener p) {
        parent = p;
    }

    @Override
    public void onCallBack(String from, String content1, String content2) {
        if (from.equals("1")) {
            parent.activity.checkPlatform(Wechat.NAME);
        } else if (from.equals("2")) {
            parent.activity.checkPlatform(WechatMoments.NAME);
        }
    }
}
