/*
 * Handles replies for the group member list screen. Code 186 removes the selected member,
 * refreshes the list and starts a background avatar rebuild. Code 166 carries a member count that
 * either sends the user to the empty-friends screen or leads to code 162, which opens the
 * add-members flow.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.find.NoFriendsActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;

class GroupMembersHandler extends Handler {
    final GroupMembersActivity activity;

    GroupMembersHandler(GroupMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 162:
                DialogUtils.dismissLoading();
                activity.initialized = false;
                activity.startAddMembers();
                break;
            case 186://删除成员
                // selectedIndex must still point at the removed member; the list shrinks by one
                // before the adapter refresh.
                activity.members.remove(activity.selectedIndex);
                activity.adapter.notifyDataSetChanged();
                new Thread(new MemberAvatarTask(this)).start();
                break;
            case 166:
                int count = StringUtils.parseInt(msg.obj.toString());
                // A count of zero or less clears the stored group key and opens the empty-friends
                // screen; the break skips saving the count.
                if (count <= 0) {
                    DialogUtils.dismissLoading();
                    PreferenceUtils.setGroupKey("");
                    Intent intent = new Intent(activity.mContext, NoFriendsActivity.class);
                    activity.startActivity(intent);
                    break;
                }
                // Without a stored account key, friends are requested from the server using the
                // count; with one, message 162 is sent directly.
                if (StringUtils.isEmpty(PreferenceUtils.getAccountKey())) {
                    ServerRequests.requestCode162Flagged(UserSession.currentAccount.uid + "",
                            activity.handler, activity.mContext, 0, 2, 0, count, true);
                } else
                    activity.handler.sendEmptyMessage(162);
                PreferenceUtils.setMemberCount(count);
                break;
        }
    }
}
