/*
 * Handles a tap on the poster in NewsDetailActivity. It opens ProfileViewActivity for newsInfo.uid
 * only when the signed-in account has userType 1, blocked 0 and banned 0, and is not the poster.
 * In every other case it sends message code 4097 to the activity's handler.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alnolor.utils.UserSession;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class UserProfileClickListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    UserProfileClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (UserSession.accountInfo.userType == 1
                && UserSession.accountInfo.blocked == 0
                && UserSession.accountInfo.banned == 0
                && UserSession.accountInfo.uid != activity.newsInfo.uid) {
            Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
            intent.putExtra("uid", activity.newsInfo.uid);
            activity.mContext.startActivity(intent);
        } else {
            // obtainMessage ties the message to the activity's handler; what is the only field
            // set, with no data attached.
            Message msg = activity.handler.obtainMessage();
            msg.what = 4097;
            activity.handler.sendMessage(msg);
        }
    }
}
