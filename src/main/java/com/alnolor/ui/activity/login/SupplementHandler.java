/*
 * Handles replies for the supplement page. Message 118 with a non-null object marks the mobile as
 * verified in UserSession and requests data for the stored user id with type 0; that reply goes to
 * the activity's requestHandler. Message 101 opens MainBoxActivity with the avatar path, closes
 * the loading dialog and finishes the page.
 */
package com.alnolor.ui.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

/**
 * 补充资料消息处理器
 */
class SupplementHandler extends Handler {
    final SupplementActivity activity;

    SupplementHandler(SupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 101:

                // 跳转到主页面
                Intent goToMainIntent = new Intent(activity.mContext, MainBoxActivity.class);
                goToMainIntent.putExtra("avatar_path", activity.avatarPath);
                activity.startActivity(goToMainIntent);

                DialogUtils.dismissDialog();
                activity.finish();

                break;

            case 118:

                // A null object leaves the session untouched and shows no dialog.
                if (msg.obj != null) {
                    DialogUtils.showLoadingDialog(activity.mContext, "加载中...");
                    String userid = UserSession.getUserId();
                    UserSession.setMobileVerified(true);
                    ServerRequests.requestByTypeId(userid, 0, activity.mContext, activity.requestHandler);
                }

                break;


            default:
                break;
        }
    }
}
