/*
 * Handles clicks on the friend-group screen. The left title button closes the screen. The create
 * button and the right title button both show a loading dialog and send request 166 with this
 * activity's handler; FriendsGroupHandler's case 166 takes the flow from there.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class FriendsGroupClickListener implements View.OnClickListener {

    final FriendsGroupActivity activity;

    FriendsGroupClickListener(FriendsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton:
                activity.finish();
                break;
            case R.id.friends_group_btn_create:
            case R.id.titleRightButton:
                DialogUtils.showLoading(activity.mContext, "加载中...");
                // The uid is sent as a String by appending "" to it.
                ServerRequests.requestCode166(UserSession.accountInfo.uid + "", 1, 1, activity.handler, activity.mContext);
                break;
        }
    }
}
