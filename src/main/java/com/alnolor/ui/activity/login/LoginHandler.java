/*
 * Receives messages for the login page. Message 101 opens MainBoxActivity, closes the loading
 * dialog and finishes the login page. A message tagged with the third_platform_is_valid id passes
 * its Platform object back to thirdPartyIsValid. All other codes are ignored.
 */
package com.alnolor.ui.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.alnolor.R;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.utils.DialogUtils;

/**
 * 登陆操作消息处理器
 */
class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {

        switch (msg.what) {
            case 101:
                Intent goToMainIntent = new Intent(activity.mContext, MainBoxActivity.class);
                activity.startActivity(goToMainIntent);
                DialogUtils.dismissDialog();
                activity.finish();
                break;

            case R.id.third_platform_is_valid:

                Platform platform = (Platform) msg.obj;
                activity.thirdPartyIsValid(platform);

                break;

            default:
                break;
        }
    }
}
