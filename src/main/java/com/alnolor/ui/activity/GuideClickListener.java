package com.alnolor.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.ui.activity.register.RegisterActivity;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * 引导页最后一页的登录、注册按钮
 */
class GuideClickListener extends ViewClickListener {
    final GuideActivity activity;

    GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.guide_btn_login:
                activity.startActivity(new Intent(activity.mContext, LoginActivity.class));
                activity.finish();
                break;
            case R.id.guide_btn_register:
                activity.startActivity(new Intent(activity.mContext, RegisterActivity.class));
                activity.finish();
                break;
            default:
                break;
        }
    }
}
