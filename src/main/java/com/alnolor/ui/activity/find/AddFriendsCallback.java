/*
 * Dialog callback for the add-friends screen: when the dialog reports choice "1", it shows a
 * waiting spinner and starts the contact upload, whose result arrives on the activity's handler.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class AddFriendsCallback implements DialogUtils.DialogCallback {

    final AddFriendsActivity activity;

    AddFriendsCallback(AddFriendsActivity a) {
        activity = a;
    }

    @Override
    public void onCallBack(String from, String content1, String content2) {
        if ("1".equals(from)) {
            DialogUtils.showDialog(activity.context, activity.getString(R.string.str_waiting));
            //上传通讯录
            ServerRequests.uploadContacts(activity.context, activity.handler);
        }
    }
}
