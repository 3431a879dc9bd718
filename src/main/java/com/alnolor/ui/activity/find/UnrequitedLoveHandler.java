/*
 * Handles message 122 after a contact upload on the unrequited-love screen. It closes the upload
 * dialog, replaces the spinner, sets tipShown, and then requests candidate friends from the
 * activity's current offset with its page size. Every other message is ignored.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.GetUnrequitedLoveFriendRequest;
import com.alnolor.utils.DialogUtils;

class UnrequitedLoveHandler extends Handler {

    final UnrequitedLoveActivity activity;

    UnrequitedLoveHandler(UnrequitedLoveActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 122:
                activity.uploadDialog.dismiss();
                DialogUtils.dismissDialog();// 先把原先的菊花取掉
                DialogUtils.showDialog(activity.mContext, activity.getString(R.string.str_waiting));
                // 上传成功后，进行查询操作
                activity.tipShown = true;
                new GetUnrequitedLoveFriendRequest(activity).withUidAndRange(UserSession.user.uid
                        + "", activity.offset, activity.pageSize).execute(activity.mContext);
                break;
        }
    }
}
