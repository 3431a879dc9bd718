/*
 * Two-tab form of the same switch for another user's profile: the clicked tab is disabled to mark
 * it selected, the other is re-enabled, and the pager moves to page 0 for publish or 1 for get.
 */
package com.alnolor.ui.activity.broke;

import android.view.View;

import com.alnolor.R;

class ProfileUserBrokeTabClickListener implements android.view.View.OnClickListener {
    final ProfileUserBrokeActivity activity;

    ProfileUserBrokeTabClickListener(ProfileUserBrokeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_user_disclose_publish:
                activity.publishTab.setEnabled(false);
                activity.getTab.setEnabled(true);

                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.profile_user_disclose_get:
                activity.publishTab.setEnabled(true);
                activity.getTab.setEnabled(false);

                activity.viewPager.setCurrentItem(1);
                break;
            // Any other view id is ignored, leaving the tabs and the pager unchanged.
            default:
                break;
        }
    }
}
