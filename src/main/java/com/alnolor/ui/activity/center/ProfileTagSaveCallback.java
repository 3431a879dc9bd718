/*
 * Confirm callback that saves a tag selection. On button "0" it shows loading and sends
 * requestCode136 with the builder's text, and the reply goes to the activity's handler.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class ProfileTagSaveCallback implements DialogUtils.DialogCallback {
    final ProfileTagsActivity activity;
    final StringBuilder builder;

    ProfileTagSaveCallback(ProfileTagsActivity outer,StringBuilder tagIds) {
        activity = outer;
        builder = tagIds;
    }

    @Override
    public void onCallBack(String buttonId, String inputString1, String inputString2) {
        if (buttonId.equals("0")) {
            activity.showLoading();
            // The builder is read when the button is pressed, so anything appended after the
            // dialog opened is sent too.
            ServerRequests.requestCode136(activity.mContext, builder.toString(), activity.handler);
        }
    }
}
