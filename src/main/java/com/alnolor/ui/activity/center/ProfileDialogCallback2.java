/*
 * Marks the guide as shown. On which "0" it sets guideShown to 1 on the session account and saves
 * it, which turns off both guide paths in ProfileDialogCallback.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

class ProfileDialogCallback2 implements DialogUtils.DialogCallback{
    final ProfileViewActivity profileActivity;

    ProfileDialogCallback2(ProfileViewActivity profileViewActivity) {
        this.profileActivity = profileViewActivity;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        if (which.equals("0")) {
            UserSession.getAccountInfo().guideShown = 1;
            UserSession.saveAccountInfo(UserSession.getAccountInfo());
        }
    }
}
