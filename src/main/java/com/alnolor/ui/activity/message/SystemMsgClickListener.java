package com.alnolor.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.R;
import com.alnolor.data.beans.SystemMsgInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

/**
 * 未读系统消息：返回、已读消息、头像和消息行（第 0 行是下拉刷新的头部）
 */
class SystemMsgClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    final SystemMsgActivity activity;

    SystemMsgClickListener(SystemMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.unread_system_msg_left_btn:
                activity.finish();
                break;
            case R.id.unread_system_msg_right_btn:
                activity.startActivity(new Intent(activity.mContext, SystemReadMsgActivity.class));
                break;
            case R.id.system_message_user_avatar:
                openProfile(activity, activity.messages.get((Integer) v.getTag()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - 1;
        if (index >= 0 && index < activity.messages.size()) {
            openProfile(activity, activity.messages.get(index));
        }
    }

    /**
     * 打开消息相关用户的资料，系统发出的消息（uid 为 0）不打开
     */
    static void openProfile(Activity activity, SystemMsgInfoBean message) {
        if (message.uid > 0) {
            Intent intent = new Intent(activity, ProfileViewActivity.class);
            intent.putExtra("uid", message.uid);
            activity.startActivity(intent);
        }
    }
}
