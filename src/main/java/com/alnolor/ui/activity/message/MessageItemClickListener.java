/*
 * Opens the screen that matches a tapped row of the message list. Rows 1 and 2 are fixed entries
 * for the group list and system messages. Every other row maps to chatEntries at position minus
 * one and opens a chat, then clears that entry's new-message count and asks the parent tab host to
 * update badge 1.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.ui.activity.MainBoxActivity;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageMainActivity activity;

    MessageItemClickListener(MessageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == 1) {
            Intent intent = new Intent(activity.mContext, MyGroupActivity.class);
            activity.startActivity(intent);
        } else if (position == 2) {
            Intent intent = new Intent(activity.mContext, SystemMsgActivity.class);
            activity.startActivity(intent);
        } else {
            // Positions are offset by one from chatEntries, so position 5 reads chatEntries[4].
            int index = position - 1;
            int chatType = activity.chatEntries.get(index).chatType;
            String nick = activity.chatEntries.get(index).nick;
            Intent intent = new Intent(activity.mContext, ChatMainActivity.class);
            intent.putExtra("nick", nick);
            // Type 0 opens a one-to-one chat keyed by oid. Any other type parses groupId into an
            // int for the group_id extra, so a non-numeric groupId throws NumberFormatException.
            if (chatType == 0) {
                intent.putExtra("oid", activity.chatEntries.get(index).oid);
            } else {
                intent.putExtra("group_id",
                        Integer.valueOf(activity.chatEntries.get(index).groupId).intValue());
            }
            activity.startActivity(intent);
            // 打开即已读：列表同步记下的未读数清零，再重算底部未读数
            activity.chatDao.clearNewCount(activity.chatEntries.get(index).oid,
                    activity.chatEntries.get(index).groupId, chatType);
            ((MainBoxActivity) activity.getParent()).updateBadge(1);
        }
    }
}
