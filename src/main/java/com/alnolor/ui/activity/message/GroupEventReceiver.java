/*
 * Listens for two broadcast actions on behalf of the chat screen. The group-exit action finishes
 * the activity whatever group it names. The show-nick update reaches the adapter only in a group
 * chat (chatType 1) whose groupId equals the intent's group_id.
 */
package com.alnolor.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupEventReceiver extends BroadcastReceiver {
    final ChatMainActivity activity;

    GroupEventReceiver(ChatMainActivity chatmainactivity) {
        activity = chatmainactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.android.friendly.message.exit.group".equals(action))
            activity.finish();
        else if ("com.android.friendly.message.update.show.nick".equals(action) && activity.chatType == 1) {
            // Missing extras default to 0, which matches only a groupId of 0.
            int groupId = intent.getIntExtra("group_id", 0);
            int showNick = intent.getIntExtra("shownick", 0);
            if (groupId == activity.groupId)
                activity.chatAdapter.setShowNick(showNick);
        }
    }
}
