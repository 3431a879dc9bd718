/*
 * Click handler on the profile screen that opens ProfileTagsActivity without any extras.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;

class TagsOpenClickListener implements View.OnClickListener {
    final ProfileMainActivity activity;

    TagsOpenClickListener(ProfileMainActivity profilemainactivity) {
        activity = profilemainactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.mContext, ProfileTagsActivity.class);
        activity.startActivity(intent);
    }
}
