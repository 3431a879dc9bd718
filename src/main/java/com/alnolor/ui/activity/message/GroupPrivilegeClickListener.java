/*
 * Handles the title bar of the privilege editor. Back finishes the editor. Save copies
 * privilegeIndex into groupInfo and sends request 182 with the existing intro, the same request
 * the intro editor uses, so both fields travel together.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class GroupPrivilegeClickListener
implements android.view.View.OnClickListener {
    final EditGroupPrivilegeActivity activity;


    GroupPrivilegeClickListener(EditGroupPrivilegeActivity editgroupprivilegeactivity) {
        activity = editgroupprivilegeactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.titleLeftButton:
            activity.finish();
            return;

        case R.id.titleRightButton:
            // groupInfo is updated before the reply, so the copy GroupPrivilegeHandler returns
            // carries the new privilege.
            activity.groupInfo.privilege = activity.privilegeIndex;
            DialogUtils.showLoading(activity.mContext, "\u52A0\u8F7D\u4E2D...");
            ServerRequests.requestCode182(activity.groupInfo.id, activity.groupInfo.intro, activity.privilegeIndex, activity.handler, activity.mContext);
            return;
        }
    }
}
