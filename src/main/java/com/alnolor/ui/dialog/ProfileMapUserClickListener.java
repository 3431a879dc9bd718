/*
 * Handles clicks for ProfileMapUserDialog. The avatar opens ProfileViewActivity for the shown uid
 * and closes the popup. Two menu buttons report "1" or "2" through the popup's callback and then
 * dismiss it.
 */
package com.alnolor.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.listener.ViewClickListener;

class ProfileMapUserClickListener extends ViewClickListener {
    final ProfileMapUserDialog dialog;

    ProfileMapUserClickListener(ProfileMapUserDialog profileMapUserDialog) {
        dialog = profileMapUserDialog;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.map_user_avatar:{
                Intent intent = new Intent(dialog.mContext, ProfileViewActivity.class);
                intent.putExtra("uid", dialog.currentUser.getUid());
                dialog.mContext.startActivity(intent);
                dialog.dismiss();
            }
            break;
            // ProfileMapUserDialog attaches this listener only to the avatar view. These branches
            // also need callBack to have been set through setCallBack.
            case R.id.profileMenuDialogAllButton:
                dialog.callBack.onCallBack("1", null, null);
                dialog.dismiss();
                break;
            case R.id.profileMenuDialogSingleButton:
                dialog.callBack.onCallBack("2", null, null);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

}
