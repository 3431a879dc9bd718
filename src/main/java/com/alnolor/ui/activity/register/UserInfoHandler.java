/*
 * Reacts to server replies on the registration profile screen. Message 118 with a non-null payload
 * marks the session as logged in and requests data for the current uid with type 0, with replies
 * going to activity.handler. Message 101 stores the mobile number in the saved session and then
 * opens MainBoxActivity with the avatar path.
 */
package com.alnolor.ui.activity.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.utils.UserSession;

class UserInfoHandler extends Handler
{
    final RegisterUserInfoActivity activity;

    UserInfoHandler(RegisterUserInfoActivity registeruserinfoactivity)
    {
        activity = registeruserinfoactivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            default:
                break;

            case 118:
                // A null payload on 118 leaves the login state unchanged and sends no request.
                if (msg.obj != null)
                {
                    String user_id = UserSession.getUid();
                    UserSession.setLoginState(true);
					ServerRequests.requestByTypeId(user_id, 0, activity.mContext, activity.handler);
                }
                break;

            case 101:
                // The mobile number is written only for a session with a positive uid. The main
                // screen opens in either case.
                if (UserSession.getInstance() != null && UserSession.getInstance().uid > 0L)
                {
                    UserSession.getInstance().mobile = activity.getIntent().getStringExtra("moblie_number");
                    UserSession.saveUserInfo(UserSession.getInstance());
                }
                Intent intent = new Intent(activity.mContext, MainBoxActivity.class);
                intent.putExtra("avatar_path", activity.avatarPath);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
