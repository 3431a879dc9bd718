/*
 * Receives ShareSDK results for QQ, Sina Weibo and WeChat sign-in started from the login page.
 * Success hands the platform to the activity's thirdPartyIsValid. Errors and cancels close the
 * loading dialog and remove the platform's stored account.
 */
package com.alnolor.ui.activity.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alnolor.utils.DialogUtils;

import java.util.HashMap;

/**
 * 第三方登陆监听器(qq，新浪，微信)
 */
class ThirdPartyLoginListener implements PlatformActionListener {

    final LoginActivity activity;

    ThirdPartyLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        DialogUtils.dismissDialog();
        //登录第三方失败需清除授权信息
        platform.removeAccount();

        throwable.printStackTrace();
        // The exception type is matched by simple class name, so the WeChat exception classes are
        // not referenced here. The toast is posted with runOnUiThread so it is shown on the UI
        // thread.
        String simpleName = throwable.getClass().getSimpleName();
        if ("WechatClientNotExistException".equals(simpleName)
                || "WechatTimelineNotSupportedException".equals(simpleName)
                || "WechatFavoriteNotSupportedException".equals(simpleName
        )) {
            // 版本过低或未安装微信客户端
            activity.runOnUiThread(new WechatVersionToastRunnable(this));
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        activity.thirdPartyIsValid(platform);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        platform.removeAccount();
        DialogUtils.dismissDialog();
    }
}
