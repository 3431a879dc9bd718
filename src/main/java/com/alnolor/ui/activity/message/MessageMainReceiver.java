/*
 * Receives broadcasts for the message list and keeps it in step. Every broadcast first updates
 * badge 1 on the parent tab host, and then the action decides what happens. A refresh reloads the
 * chat list, and a group exit finds that group's conversation and deletes it through message 192.
 * Each of the two count updates redraws the list.
 */
package com.alnolor.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnolor.config.ActionNames;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;

class MessageMainReceiver extends BroadcastReceiver {
    final MessageMainActivity activity;

    MessageMainReceiver(MessageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((MainBoxActivity) activity.getParent()).updateBadge(1);
        String action = intent.getAction();
        if (ActionNames.ACTION_MESSAGE_REFRESH.equals(action)) {
            activity.refreshChatList(true, false);
        } else if ("com.android.friendly.message.exit.group".equals(action)) {//删除群
            String removeGroupId = intent.getStringExtra("group_id");
            if (StringUtils.isEmpty(removeGroupId))
                return;
            // Reset to -1 so the delete below runs only when a matching row is found; a match
            // needs chatType 1 as well as the same group id.
            activity.selectedIndex = -1;
            for (int i = 0; i < activity.chatEntries.size(); i++) {
                if (removeGroupId.equals(activity.chatEntries.get(i).groupId)
                        && activity.chatEntries.get(i).chatType == 1) {
                    activity.selectedIndex = i;
                    break;
                }
            }
            if (activity.selectedIndex >= 0) {
                activity.handler.sendEmptyMessage(192);
            }
        } else if ("com.alnolor.message.update.system.message.count".equals(action)) {
            activity.adapter.notifyDataSetChanged();
        } else if ("com.android.friendly.message.update.group.count".equals(action)) {
            if (activity.chatEntries.size() > 0) {
                int groupCount = PreferenceUtils.getGroupCount();
                // Row 0 holds the group summary, so a stored count of 3 gives 共3个群组; nothing
                // changes when the list is empty.
                activity.chatEntries.get(0).summary = "共" + groupCount + "个群组";
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
