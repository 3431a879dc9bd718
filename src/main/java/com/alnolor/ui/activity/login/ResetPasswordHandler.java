/*
 * Handles replies for the reset-password page. On message 101 it opens MainBoxActivity, finishes
 * the reset page and dismisses the loading dialog that the click listener showed. Other codes are
 * ignored here.
 */
package com.alnolor.ui.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.utils.DialogUtils;

/***
 * 忘记密码，修改密码操作消息处理器
 */
class ResetPasswordHandler extends Handler {
    final ResetPasswordActivity activity;

    ResetPasswordHandler(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 101:
                Intent intent = new Intent(activity.context, MainBoxActivity.class);

                activity.startActivity(intent);
                activity.finish();
                DialogUtils.dismissDialog();
                break;

            default:
                break;
        }
    }
}
