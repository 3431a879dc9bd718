/*
 * Handles a profile dialog's two buttons. "0" sends request code 185 from the session account to
 * the viewed uid and may show the guide; "1" may only show the guide.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

class ProfileDialogCallback implements DialogUtils.DialogCallback{
    final ProfileViewActivity profileActivity;

    ProfileDialogCallback(ProfileViewActivity profileViewActivity) {
        this.profileActivity = profileViewActivity;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        if (which.equals("0")) {
            ServerRequests.requestCode185(UserSession.getAccountInfo().uid, profileActivity.uid, profileActivity.handler, profileActivity.mContext);
            // While guideShown is 0, each confirm increments the visit counter, and in guideMode 1
            // the guide appears on even counts. For example, count 1 skips, 2 shows, 3 skips and 4
            // shows.
            if (UserSession.getAccountInfo().guideShown == 0) {
                UserSession.incrementVisits();
                if (UserSession.getVisits() > 0 && UserSession.getVisits() % 2 == 0
                        && profileActivity.guideMode == 1) {
                    profileActivity.showGuide();
                }
            }
        } else if (which.equals("1")) {
            // This button shows the guide whenever guideMode is 1 and the guide is not marked
            // shown, without counting a visit.
            if (profileActivity.guideMode == 1 && UserSession.getAccountInfo().guideShown == 0) {
                profileActivity.showGuide();
            }
        }
    }
}
