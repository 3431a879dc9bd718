package com.alnolor.ui.activity.message;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击已读消息打开相关用户的资料；第 0 行是下拉刷新的头部
 */
class SystemReadItemClickListener implements AdapterView.OnItemClickListener {
    final SystemReadMsgActivity activity;

    SystemReadItemClickListener(SystemReadMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - 1;
        if (index >= 0 && index < activity.messages.size()) {
            SystemMsgClickListener.openProfile(activity, activity.messages.get(index));
        }
    }
}
