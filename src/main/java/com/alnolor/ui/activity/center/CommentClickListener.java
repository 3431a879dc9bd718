/*
 * Handles the title-right button of the comment screen. When the viewed uid is the logged-in
 * account's, the button toggles the adapter's batch mode and swaps its label. Otherwise it opens a
 * UserCommentDialog whose callback is given this listener.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.dialog.UserCommentDialog;
import com.alnolor.utils.UserSession;

class CommentClickListener implements View.OnClickListener{
    final ProfileCommentActivity profileCommentActivity;

    CommentClickListener(ProfileCommentActivity profileCommentActivity) {
        this.profileCommentActivity = profileCommentActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleRightButton:
                if (profileCommentActivity.uid == UserSession.getAccountInfo().uid) {
                    if (profileCommentActivity.adapter.isBatchMode()) {
                        // Leaving batch mode restores the "batch manage" label, and entering it
                        // sets "batch delete", so the label always names the next action.
                        profileCommentActivity.adapter.setBatchMode(false);
                        profileCommentActivity.titleRightButton.setText("批量管理");
                    } else {
                        profileCommentActivity.adapter.setBatchMode(true);
                        profileCommentActivity.titleRightButton.setText("批量删除");
                    }
                    // The adapter is told its data changed so that the rows redraw in or out of
                    // batch mode.
                    profileCommentActivity.adapter.notifyDataSetChanged();
                } else {
                    new UserCommentDialog(profileCommentActivity.mContext, R.style.dialog)
                            .setCallBack(new UserCommentDialogCallback(this)).show();
                }
                break;
        }
    }
}
