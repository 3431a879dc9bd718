/*
 * Routes clicks on the tags screen: back, a change button that redraws recommended tags, two tabs
 * that switch the view pager, and an add button that opens an input dialog wired to
 * ProfileTagAddCallback.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.dialog.EditTextDialog;

class ProfileTagsClickListener implements View.OnClickListener {
    final ProfileTagsActivity activity;

    ProfileTagsClickListener(ProfileTagsActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton:
                activity.goBack();
                break;
            case R.id.profile_tags_change:
                // Passes true, as the 228 reply in ProfileTagsHandler does; after a tag is added,
                // that handler passes false instead.
                activity.refreshRecommendTags(true);
                break;
            case R.id.profile_tag_tab1:
                // The selected tab is disabled so it can't be tapped again, and only its indicator
                // is shown; page 0 belongs to the first tab.
                activity.firstTab.setEnabled(false);
                activity.secondTab.setEnabled(true);
                activity.firstTabIndicator.setVisibility(View.VISIBLE);
                activity.secondTabIndicator.setVisibility(View.INVISIBLE);
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.profile_tag_tab2:
                // Mirror of the first tab: the second tab is disabled, the second indicator is
                // shown, and the pager moves to page 1.
                activity.firstTab.setEnabled(true);
                activity.secondTab.setEnabled(false);
                activity.firstTabIndicator.setVisibility(View.INVISIBLE);
                activity.secondTabIndicator.setVisibility(View.VISIBLE);
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.profile_tags_add_button:
                // The callback holds this listener and reaches the activity's loading, context and
                // handler through it.
                new EditTextDialog(activity.mContext, R.style.dialog)
                        .setType(1)
                        .setCallBack(new ProfileTagAddCallback(this))
                        .show();
                break;
            default:
                break;
        }
    }
}
