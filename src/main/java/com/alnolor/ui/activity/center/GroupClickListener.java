/*
 * Click handler bound to one group on the profile screen: it opens the chat screen for that group,
 * passing its id as group_id and its name under the nick key.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.ui.activity.message.ChatMainActivity;

class GroupClickListener implements View.OnClickListener {
    final ProfileMainActivity activity;
    /**
     * The group is fixed when the listener is built, so each group view needs its own listener
     * instance.
     */
    final GroupsInfoBean groupInfo;

    GroupClickListener(ProfileMainActivity profilemainactivity, GroupsInfoBean groupsinfobean) {
        activity = profilemainactivity;
        groupInfo = groupsinfobean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.mContext, ChatMainActivity.class);
        intent.putExtra("group_id", groupInfo.id);
        intent.putExtra("nick", groupInfo.name);
        activity.startActivity(intent);
    }
}
