package com.alnolor.ui.activity.message;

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

        // -1 is RESULT_OK. The caller receives groupInfo under "data" with its new privilege.
        case 182:
            DialogUtils.dismissLoading();
            Intent intent = new Intent();
            intent.putExtra("data", activity.groupInfo);
            activity.setResult(-1, intent);
            activity.finish();
            return;
        }
    }
}
