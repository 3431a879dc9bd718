/*
 * Handles the title bar of the group members screen. Back finishes the screen. The right button
 * sends request 166 with the current user's uid when activity.initialized is true, and otherwise
 * calls startAddMembers directly.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class MemberClickListener
implements android.view.View.OnClickListener {
    final GroupMembersActivity activity;


    MemberClickListener(GroupMembersActivity groupmembersactivity) {
        activity = groupmembersactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.titleLeftButton:
            activity.finish();
            return;

        case R.id.titleRightButton:
            if (activity.initialized) {
                DialogUtils.showLoading(activity.mContext, "\u52A0\u8F7D\u4E2D...");
                // The reply is delivered to activity.handler while the loading dialog is still
                // showing.
                ServerRequests.requestCode166((new StringBuilder()).append("").append(UserSession.accountInfo.uid).toString(), 1, 1, activity.handler, activity.mContext);
            } else {
                activity.startAddMembers();
            }
            return;
        }
    }
}
