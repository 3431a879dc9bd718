package com.alnolor.share;

import android.app.Activity;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alnolor.R;
import com.alnolor.share.model.ShareParams;

/**
 * 第三方平台（微信、朋友圈、新浪微博、QQ）的授权与分享，结果交给调用方的监听
 */
public class ShareManager {

    private static ShareManager instance;

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * 已授权的平台直接交给 handler（what 为 R.id.third_platform_is_valid，obj 为平台），
     * 否则先授权，结果交给 listener
     */
    public void authorize(Handler handler, String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isValid()) {
            handler.sendMessage(handler.obtainMessage(R.id.third_platform_is_valid, platform));
            return;
        }
        platform.setPlatformActionListener(listener);
        platform.authorize();
    }

    /**
     * 退出登录：清除各平台保存的授权
     */
    public void logout(Activity activity) {
        for (String name : new String[]{Wechat.NAME, SinaWeibo.NAME, QQ.NAME}) {
            ShareSDK.getPlatform(name).removeAccount();
        }
    }

    /**
     * 分享到平台，结果交给 listener；silent 为 true 时不打开编辑页直接发出
     */
    public void share(Activity activity, String platformName, ShareParams params,
                      PlatformActionListener listener, boolean silent) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
