/*
 * Handles the confirm button of the "cannot add friend" notice shown when the two users have
 * common friends. On which "0" it opens ProfileSameFriendsActivity for the viewed user with
 * pageAction 1.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;

import com.alnolor.utils.DialogUtils;

class AddFriendDialogCallback implements DialogUtils.DialogCallback{
    final ProfileViewClickListener clickListener;

    AddFriendDialogCallback(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        if (which.equals("0")) {
            Intent intent = new Intent(clickListener.profileActivity.mContext, ProfileSameFriendsActivity.class);
            intent.putExtra("userInfo", clickListener.profileActivity.userInfo);
            // pageAction 1 is set only on this path; the same-friends click in
            // ProfileViewClickListener starts the activity without it.
            intent.putExtra("pageAction", 1);
            clickListener.profileActivity.startActivity(intent);
        }
    }
}
