/*
 * Dialog callback for adding a typed tag. When button "1" is pressed, it shows a loading message
 * and sends requestCode135 with the session uid and the first input string; the reply goes to the
 * activity's handler.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class ProfileTagAddCallback implements DialogUtils.DialogCallback {
    final ProfileTagsClickListener listener;

    ProfileTagAddCallback(ProfileTagsClickListener outer) {
        listener = outer;
    }

    @Override
    public void onCallBack(String buttonId, String inputString1, String inputString2) {
        // Any other button id sends nothing.
        if (buttonId.equals("1")) {
            listener.activity.showLoading("\u6dfb\u52a0\u4e2d...");
            ServerRequests.requestCode135(listener.activity.mContext, UserSession.getInstance().uid+"", inputString1, listener.activity.handler);
        }
    }
}
