/*
 * Handles two buttons on the message screen. The right title button shows loading and sends
 * request 166 for the current account with arguments 1 and 1, and its reply goes to the activity's
 * handler. The message_list_yoyo view opens AssistantChatActivity.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class MessageMainClickListener implements View.OnClickListener {
    final MessageMainActivity activity;

    MessageMainClickListener(MessageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleRightButton:
                DialogUtils.showLoading(activity.mContext, "加载中...");
                ServerRequests.requestCode166(UserSession.currentAccount.uid + "", 1, 1,
                        activity.handler, activity.mContext);
                break;
            case R.id.message_list_yoyo:
                Intent intent = new Intent(activity.mContext, AssistantChatActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
