package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class MemberItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {

    final GroupMembersActivity activity;

MemberItemClickListener(GroupMembersActivity groupmembersactivity) {
    activity = groupmembersactivity;
}

@Override
public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    // The position indexes members directly, so the list must have no header row.
    long l1 = StringUtils.toLong(((ManageFriendsBean)activity.members.get(i)).getUid());
    Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
    intent.putExtra("uid", l1);
    activity.startActivity(intent);
}
}
