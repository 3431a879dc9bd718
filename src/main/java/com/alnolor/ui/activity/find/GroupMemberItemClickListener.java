/*
 * Handles taps in the group member grid according to each entry's data type. Type 0 is a member
 * that can be removed in edit mode, type 1 opens the friend picker, and type 2 toggles edit mode.
 * Server replies come back to the activity's handler, which finishes the removal or opens the
 * picker.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.SharedPreferencesUtils;

class GroupMemberItemClickListener implements AdapterView.OnItemClickListener {

    final EditFriendsGroupActivity a;

    GroupMemberItemClickListener(EditFriendsGroupActivity act) {
        a = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        switch (a.members.get(position).getDataType()) {
            case 0:
                // Outside edit mode, tapping a member does nothing.
                if (a.memberAdapter.isEditMode()) {
                    DialogUtils.showLoading(a.mContext, "加载中...");
                    ServerRequests.requestCode161(UserSession.accountInfo.uid + "",
                            a.members.get(position).getUid(), a.groupId, a.handler, a.mContext);
                    // The position is stored so that the handler removes this same entry when the
                    // reply arrives.
                    a.clickedPosition = position;
                }
                break;
            case 1:
                int count;
                StringUtils.hideKeyboard(a.mContext, a.groupNameInput);
                String token = SharedPreferencesUtils.getSyncToken();
                count = SharedPreferencesUtils.getSyncCount();

                // Without a sync token, the friend list is requested first. With a token, message
                // 162 is posted straight to the handler, which opens SelectFriendsActivity without
                // a network call.
                if (StringUtils.isEmpty(token)) {
                    DialogUtils.showLoading(a.mContext, "加载中...");
                    ServerRequests.requestCode162Flagged(UserSession.accountInfo.uid + "",
                            a.handler, a.mContext, 0, 2, 0, count, true);
                } else {
                    a.handler.sendEmptyMessage(162);
                }
                break;
            case 2:
                if (a.memberAdapter.isEditMode()) {
                    a.memberAdapter.setEditMode(false);
                } else {
                    a.memberAdapter.setEditMode(true);
                }
                // The keyboard for the name input is hidden before the grid is redrawn.
                StringUtils.hideKeyboard(a.mContext, a.groupNameInput);
                a.memberAdapter.notifyDataSetChanged();
                break;
        }
    }
}
