/*
 * No-op callback for the notice ProfileViewClickListener shows when the user cannot be added and
 * there are no common friends. Every button is ignored.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

class EmptyDialogCallback implements DialogUtils.DialogCallback{
    final ProfileViewClickListener clickListener;

    EmptyDialogCallback(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {

    }
}
