/*
 * Auth request callback for SplashActivity. Success sets showAd to true and failure sets it to
 * false, and both then call navigateNext; onError leaves the flag unchanged and does not navigate.
 */
package com.alnolor.ui.activity;

import com.a.a.ae;
import com.alnolor.j_libs.managers.ResultCallback;

/**
 * 请求结果回调
 */
class SplashAuthCallback implements ResultCallback {
    final SplashActivity activity;

    SplashAuthCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ae response, Exception exception) {
        activity.showAd = false;
        // 跳转下一个界面
        activity.navigateNext();
    }

    @Override
    public void onSuccess(Object response) {
        activity.showAd = true;
        // 跳转下一个界面
        activity.navigateNext();
    }

    @Override
    public void onError(int status) {
    }
}
