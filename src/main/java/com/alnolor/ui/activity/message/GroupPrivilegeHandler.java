/*
 * Ends the privilege edit on reply 182: it dismisses the loading dialog shown by
 * GroupPrivilegeClickListener, returns groupInfo as RESULT_OK and finishes. The reply is not
 * examined, and other codes are ignored.
 */
package com.alnolor.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.DialogUtils;

class GroupPrivilegeHandler
extends Handler {
    final EditGroupPrivilegeActivity activity;


    GroupPrivilegeHandler(EditGroupPrivilegeActivity editgroupprivilegeactivity) {
        activity = editgroupprivilegeactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            return;

        // The caller receives groupInfo under "data" with its new privilege.
        case 182:
            DialogUtils.dismissLoading();
            Intent intent = new Intent();
            intent.putExtra("data", activity.groupInfo);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
    }
}
