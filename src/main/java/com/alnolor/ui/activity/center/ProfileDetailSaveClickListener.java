package com.alnolor.ui.activity.center;

import android.view.View;

class ProfileDetailSaveClickListener implements View.OnClickListener {
    final ProfileDetailEditActivity activity;

    ProfileDetailSaveClickListener(ProfileDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveProfile();
    }
}
