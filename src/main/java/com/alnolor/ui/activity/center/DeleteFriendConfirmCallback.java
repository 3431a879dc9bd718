/*
 * Second step of friend removal. When the warning dialog returns which "0", it shows the loading
 * indicator and calls deleteFriend on the profile activity, reached through the menu callback and
 * its click listener.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

class DeleteFriendConfirmCallback implements DialogUtils.DialogCallback {
    final DeleteFriendDialogCallback dialogListener;

    DeleteFriendConfirmCallback(DeleteFriendDialogCallback dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        if (which.equals("0")) {
            dialogListener.clickListener.profileActivity.showLoading();
            dialogListener.clickListener.profileActivity.deleteFriend();
        }
    }
}
