/*
 * A long press on a group member may open a delete confirmation whose MemberDeleteCallback sends
 * the removal. The event is consumed even when no dialog appears.
 */
package com.alnolor.ui.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.utils.UserSession;
import com.alnolor.utils.DialogUtils;

class MemberLongClickListener
implements android.widget.AdapterView.OnItemLongClickListener {
    final GroupMembersActivity activity;


    MemberLongClickListener(GroupMembersActivity groupmembersactivity) {
        activity = groupmembersactivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long l) {
        // Only the group owner may remove members, and not himself
        if (activity.userId == UserSession.accountInfo.uid && !activity.members.get(position).getUid().equals((new StringBuilder()).append("").append(UserSession.accountInfo.uid).toString()))
            DialogUtils.showConfirmDialog(activity.mContext, "\u5220\u9664\u6210\u5458", "\u786E\u5B9A\u5220\u9664\u8BE5\u6210\u5458?", new MemberDeleteCallback(this, position));
        return true;
    }
}
