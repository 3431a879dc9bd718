/*
 * Switches the four tabs of ProfileMyBrokeActivity: a click marks the chosen tab by disabling it,
 * re-enables the other three, and moves the view pager to the matching page. Tab order and page
 * index are tied together (publish 0, get 1, like 2, contact 3), so adding a tab means adding a
 * page at the same index.
 */
package com.alnolor.ui.activity.broke;

import android.view.View;

import com.alnolor.R;

class ProfileMyBrokeTabClickListener implements android.view.View.OnClickListener {
    final ProfileMyBrokeActivity activity;

    ProfileMyBrokeTabClickListener(ProfileMyBrokeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // After any handled click exactly one tab is disabled, and since a disabled view takes no
        // clicks, tapping the current tab again does nothing until another tab is chosen.
        switch (view.getId()) {
            case R.id.profile_my_disclose_publish: {
                activity.publishTab.setEnabled(false);
                activity.getTab.setEnabled(true);
                activity.likeTab.setEnabled(true);
                activity.contactTab.setEnabled(true);

                activity.viewPager.setCurrentItem(0);
            }
            break;
            case R.id.profile_my_disclose_get: {
                activity.publishTab.setEnabled(true);
                activity.getTab.setEnabled(false);
                activity.likeTab.setEnabled(true);
                activity.contactTab.setEnabled(true);

                activity.viewPager.setCurrentItem(1);
            }
            break;
            case R.id.profile_my_disclose_like: {
                activity.publishTab.setEnabled(true);
                activity.getTab.setEnabled(true);
                activity.likeTab.setEnabled(false);
                activity.contactTab.setEnabled(true);

                activity.viewPager.setCurrentItem(2);
            }
            break;
            case R.id.profile_my_disclose_contact: {
                activity.publishTab.setEnabled(true);
                activity.getTab.setEnabled(true);
                activity.likeTab.setEnabled(true);
                activity.contactTab.setEnabled(false);

                activity.viewPager.setCurrentItem(3);
            }
            break;
            default:
                break;
        }
    }
}
