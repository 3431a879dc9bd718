package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;

/**
 * 已读消息的返回按钮，以及列表里的头像（tag 为行号）
 */
class SystemReadBackClickListener implements View.OnClickListener {
    final SystemReadMsgActivity activity;

    SystemReadBackClickListener(SystemReadMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton:
                activity.finish();
                break;
            case R.id.system_message_user_avatar:
                SystemMsgClickListener.openProfile(activity, activity.messages.get((Integer) v.getTag()));
                break;
            default:
                break;
        }
    }
}
