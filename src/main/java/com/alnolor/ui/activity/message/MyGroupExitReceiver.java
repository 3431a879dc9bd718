/*
 * Listens for the group-exit broadcast and removes the matching group from the activity's full
 * group list, then redraws the list.
 */
package com.alnolor.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnolor.utils.StringUtils;

class MyGroupExitReceiver extends BroadcastReceiver {
    final MyGroupActivity groupActivity;

    MyGroupExitReceiver(MyGroupActivity mygroupactivity) {
        super();
        groupActivity = mygroupactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String groupId = intent.getStringExtra("group_id");
        if ("com.android.friendly.message.exit.group".equals(action)) {
            for (int i = 0; i < groupActivity.allGroups.size(); i++) {
                // Ids are compared as text, so a numeric id 42 matches the extra "42"; an empty or
                // missing extra matches nothing.
                if (!StringUtils.isEmpty(groupId) && groupId.equals((new StringBuilder()).append("").append(groupActivity.allGroups.get(i).id).toString())) {
                    groupActivity.allGroups.remove(i);
                    groupActivity.refreshList();
                    // Returning right after the removal stops at the first match and avoids the
                    // index shift that continuing the loop would meet.
                    return;
                }
            }

        }
    }
}
