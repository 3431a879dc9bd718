/*
 * Dispatches the choice from the profile's title-bar menu: "1" shares, "2" reports the user, "3"
 * toggles blocking and "4" starts friend removal. Any other value does nothing.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

class DeleteFriendDialogCallback implements DialogUtils.DialogCallback {
    final ProfileViewClickListener clickListener;

    DeleteFriendDialogCallback(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        if (which.equals("1")) {//分享
            clickListener.profileActivity.share("分享给好友", 4);
        } else if (which.equals("2")) {
            clickListener.profileActivity.reportUser();
        } else if (which.equals("3")) {
            // A blackStatus of 0 leads to blockUser, and any other value to unblockUser. Both show
            // a loading indicator first.
            if (clickListener.profileActivity.userInfo.blackStatus == 0) {
                clickListener.profileActivity.showLoading("加载中...");
                clickListener.profileActivity.blockUser();
            } else {
                clickListener.profileActivity.showLoading("加载中...");
                clickListener.profileActivity.unblockUser();
            }

        } else if (which.equals("4")) {//删除
            // A sex of 0 selects the female pronoun and any other value the male one. Removal
            // itself waits for DeleteFriendConfirmCallback.
            String sex = clickListener.profileActivity.userInfo.sex == 0 ? "她" : "他";
            DialogUtils.showDialog(clickListener.profileActivity.mContext, "删除好友", "删除好友后，将无法认识" + sex + "带来的二度好友了!", new DeleteFriendConfirmCallback(DeleteFriendDialogCallback.this));
        }
    }
}
