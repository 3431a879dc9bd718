/*
 * Runs on its own thread after a member is removed. It takes the avatars of the first four
 * remaining members, builds a group icon from them, uploads it with request 187 if a path came
 * back, and then posts the UI refresh to the activity's handler.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

class MemberAvatarTask implements Runnable {
    final GroupMembersHandler handler;

    MemberAvatarTask(GroupMembersHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList<String> avatars = new ArrayList<String>();
        for (int i = 0; i < handler.activity.members.size(); i++) {
            if (i >= 4)
                break;
            avatars.add(handler.activity.members.get(i).getAvatar());
        }
        String iconPath = StringUtils.createGroupAvatar(avatars, handler.activity.mContext);
        if (!StringUtils.isEmpty(iconPath))
            ServerRequests.requestCode187(iconPath, handler.activity.groupId + "");
        handler.activity.handler.post(new MembersRefreshRunnable(this));
    }
}
