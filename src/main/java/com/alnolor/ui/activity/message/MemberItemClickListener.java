/*
 * Opens the profile of the tapped group member, converting its uid text to a long with
 * StringUtils.toLong and passing it as the uid extra.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class MemberItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {

    final GroupMembersActivity activity;

MemberItemClickListener(GroupMembersActivity groupmembersactivity) {
    activity = groupmembersactivity;
}

@Override
public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
    // position indexes members directly, so the list view must have no header rows ahead of the
    // members.
    long uid = StringUtils.toLong(activity.members.get(position).getUid());
    Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
    intent.putExtra("uid", uid);
    activity.startActivity(intent);
}
}
