/*
 * Receives the text typed into the type-1 EditTextDialog, which replaces the tag picker once
 * addTagMode is above 3.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class AddTagRemarkCallback implements DialogUtils.DialogCallback {
    final ProfileViewClickListener clickListener;

    AddTagRemarkCallback(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        // Only which "1" submits the text, as request code 135 for the viewed uid, and the reply
        // arrives on the activity's handler. Any other value drops the input.
        if (which.equals("1")) {
            ServerRequests.requestCode135(clickListener.profileActivity.mContext, clickListener.profileActivity.uid + "", input, clickListener.profileActivity.handler);
        }
    }
}
