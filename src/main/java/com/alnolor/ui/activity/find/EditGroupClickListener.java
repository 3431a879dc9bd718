/*
 * Handles the title buttons of the group editor. The left button saves and leaves through the
 * activity. The right button checks the input and submits the group name to the server, passing
 * the activity's handler to receive the reply.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

class EditGroupClickListener implements View.OnClickListener {

    final EditFriendsGroupActivity a;

    EditGroupClickListener(EditFriendsGroupActivity act) {
        a = act;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.titleLeftButton:

                a.saveAndExit();
                break;
            case R.id.titleRightButton:
                String groupName = a.groupNameInput.getText().toString().trim();
                // A name that is blank after trimming, or a member count of 0 or below, stops the
                // save with a toast before any loading dialog appears.
                if (StringUtils.isEmpty(groupName) && groupName.length() < 1) {
                    ToastUtils.showToast(a.mContext, "分组名不可为空");
                    break;
                }
                if (a.memberCount <= 0) {
                    ToastUtils.showToast(a.mContext, "请至少选择一位好友");
                    break;
                }
                DialogUtils.showLoading(a.mContext, "正在保存...");
                // The text sent here is read again from the input without trimming.
                String gName = a.groupNameInput.getText().toString();
                ServerRequests.requestCode168(UserSession.accountInfo.uid + "",
                        a.groupId, gName, a.handler, a.mContext);
                break;
        }
    }
}
