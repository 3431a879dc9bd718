/*
 * Takes the text from the type-2 EditTextDialog opened by the remark button. When which is "1", it
 * sends the text with the viewed uid as request code 141, and the reply arrives on the activity's
 * handler.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

/**
 * Saves a remark for the viewed user, prefilled from userInfo.remarkName.
 */
class RemarkCallback implements DialogUtils.DialogCallback {
    final ProfileViewClickListener clickListener;

    RemarkCallback(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        // Any other value discards the edited text.
        if (which.equals("1")) {
            ServerRequests.requestCode141(clickListener.profileActivity.mContext, clickListener.profileActivity.uid + "", input, clickListener.profileActivity.handler);
        }
    }
}
