/*
 * Closes the profile activity when the dialog it is attached to returns which "0". Any other
 * button leaves the screen open.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

class FinishDialogCallback implements DialogUtils.DialogCallback{
    final ProfileViewActivity profileActivity;

    FinishDialogCallback(ProfileViewActivity profileViewActivity) {
        this.profileActivity = profileViewActivity;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        if (which.equals("0")) {
            profileActivity.finish();
        }
    }
}
