/*
 * Runnable that leaves SplashActivity. On the first run it clears the first-run flag and opens
 * GuideActivity; otherwise it opens LoginActivity. In both cases the splash activity finishes, so
 * it does not stay in the back stack.
 */
package com.alnolor.ui.activity;

import android.content.Intent;

import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.utils.UserSession;

/**
 * 处理界面跳转
 */
class SplashJumpTask implements Runnable {
    final SplashActivity activity;

    SplashJumpTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 是否第一次启动app
        if (UserSession.isFirstRun()) {
            // 已经运行过一次
            UserSession.setFirstRun(false);
            // 显示引导页
            Intent guideIntent = new Intent(activity.mContext, GuideActivity.class);
            activity.startActivity(guideIntent);
            activity.finish();
        } else {
            // 跳转到登陆界面
            Intent loginIntent = new Intent(activity.mContext, LoginActivity.class);
            activity.startActivity(loginIntent);
            activity.finish();
        }
    }
}
