/*
 * Handles the three clickable views of ProfileMapOtherUserDialog, reading the shown user from the
 * dialog's currentUser. Avatar and More both open ProfileViewActivity with the user's uid, but
 * only the avatar branch dismisses the dialog. Add friend starts a server request whose reply
 * arrives on the dialog's mHandler.
 */
package com.alnolor.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.listener.ViewClickListener;

class ProfileMapOtherUserClickListener extends ViewClickListener {
    final ProfileMapOtherUserDialog dialog;

    ProfileMapOtherUserClickListener(ProfileMapOtherUserDialog profileMapOtherUserDialog) {
        dialog = profileMapOtherUserDialog;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.map_other_user_avatar:// 点击头像
            {
                Intent intent = new Intent(dialog.mContext, ProfileViewActivity.class);
                intent.putExtra("uid", dialog.currentUser.getUid());
                dialog.mContext.startActivity(intent);
                dialog.dismiss();
            }
            break;
            case R.id.map_other_user_more:// 更多
            {
                Intent intent = new Intent(dialog.mContext, ProfileViewActivity.class);
                intent.putExtra("uid", dialog.currentUser.getUid());
                dialog.mContext.startActivity(intent);
            }
            break;
            case R.id.map_other_user_add_friends:// 加好友
                // A value of 2 does nothing here; initUserInfo also disables the button for that
                // same value.
                if (dialog.currentUser.getAllow_add_with_chat() != 2) {
                    DialogUtils.showLoading(dialog.mContext, "添加好友中...");
                    // Request code 185 matches the case in ProfileMapOtherUserHandler, which
                    // closes the loading indicator opened just above and then dismisses the
                    // dialog.
                    ServerRequests.requestCode185(UserSession.getInstance().uid, dialog.currentUser.getUid(), dialog.mHandler, dialog.mContext);
                }

                break;
            default:
                break;
        }
    }
}
