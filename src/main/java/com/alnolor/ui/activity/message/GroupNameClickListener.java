/*
 * Handles taps in the group name editor. Back finishes the editor, save sends the trimmed name
 * with request 212, and tapping the box hides the keyboard. GroupNameHandler completes the save
 * when the reply arrives.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

class GroupNameClickListener
implements android.view.View.OnClickListener {
    final EditGroupNameActivity activity;


    GroupNameClickListener(EditGroupNameActivity editgroupnameactivity) {
        activity = editgroupnameactivity;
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
            String name = activity.nameEdit.getText().toString();
            // A name that is only whitespace is rejected with a toast. groupInfo.name is set
            // before the request, so it holds the new name even before any reply.
            if (!StringUtils.isEmpty(name.trim())) {
                activity.groupInfo.name = name.trim();
                DialogUtils.showLoading(activity.mContext, "\u52A0\u8F7D\u4E2D...");
                // The group id is sent as text, so id 15 is sent as "15".
                ServerRequests.requestCode212((new StringBuilder()).append("").append(activity.groupInfo.id).toString(), name.trim(), activity.handler, activity.mContext);
                return;
            } else {
                ToastUtils.showToast(activity.mContext, activity.getString(R.string.please_input_group_name));
                return;
            }

        case R.id.edit_chat_group_name_box:
            StringUtils.hideKeyboard(activity.mContext, activity.nameEdit);
            break;
        }
    }
}
