/*
 * After leaving a group, rebuilds the group icon from up to four member avatars. The icon is
 * uploaded with request 187 only when a path was produced. The exit is then broadcast with the
 * group id as a string, and the finish step is posted to the activity's handler.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

class ExitGroupTask implements Runnable {
    final ExitGroupOwner owner;

    ExitGroupTask(ExitGroupOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArrayList<String> avatars = new ArrayList<String>();
        for (int i = 0; i < owner.activity.groupInfo.userList.size(); i++) {
            // Stops once four avatars are collected; members skipped by the uid check below do not
            // count toward the four.
            if (avatars.size() >= 4)
                break;
            if (owner.activity.groupInfo.userList.get(i).uid != UserSession.currentAccount.uid) {
                avatars.add(owner.activity.groupInfo.userList.get(i).avatar);
            }
        }
        String iconPath = StringUtils.createGroupAvatar(avatars, owner.activity.mContext);
        if (!StringUtils.isEmpty(iconPath))
            ServerRequests.requestCode187(iconPath, owner.activity.groupId + "");
        Intent intent = new Intent("com.android.friendly.message.exit.group");
        intent.putExtra("group_id", owner.activity.groupId + "");
        StringUtils.sendLocalBroadcast(intent);
        owner.activity.handler.post(new ExitGroupFinishTask(this));
    }
}
