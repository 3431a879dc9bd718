/*
 * Main-thread handler for ProfileDetailEditActivity that reacts to a single message type. It
 * stores a count taken from a successful HTTP response in the activity's user info.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;

class ProfileDetailEditHandler extends Handler {
    final ProfileDetailEditActivity activity;

    ProfileDetailEditHandler(ProfileDetailEditActivity profiledetaileditactivity) {
        activity = profiledetaileditactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            // message.obj must be an HttpResponse here. Only code 1 updates fetchedCount; any
            // other code leaves it unchanged.
            case 242: {
                HttpResponse httpresponse = (HttpResponse)message.obj;
                if(httpresponse.code == 1) {
                    activity.userInfo.fetchedCount = StringUtils.toInt(httpresponse.data);
                }
                break;
            }
            // All other message types are ignored.
            default:
                break;
        }
    }
}
