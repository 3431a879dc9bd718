package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.dialog.PhotoSelectDialog;

/**
 * 点头像：选择拍照或相册（SelectionCallback）
 */
class AvatarClickListener implements View.OnClickListener {
    final ProfileDetailEditActivity activity;

    AvatarClickListener(ProfileDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new PhotoSelectDialog(activity.mContext, R.style.dialog).setCallBack(new SelectionCallback(this)).show();
    }
}
