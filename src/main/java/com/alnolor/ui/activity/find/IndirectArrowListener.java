/*
 * Keeps each filter section's arrow icon in step with whether its panel is shown: a down arrow
 * when the reported visibility is GONE and an up arrow otherwise. The activity passes its
 * arrowListener to StringUtils.toggleVisibility and showView, which report the section's layout
 * id. Ids not listed here leave every arrow unchanged.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.StringUtils;

class IndirectArrowListener implements StringUtils.OnCollapseListener {
    final FindIndirectFriendsActivity activity;

    IndirectArrowListener(FindIndirectFriendsActivity findIndirectFriendsActivity) {
        this.activity = findIndirectFriendsActivity;
    }

    @Override
    public void onCollapse(int visibility, int btnId) {
        switch (btnId) {
            case R.id.indirect_tag_ll:
                // Any visibility other than GONE, including INVISIBLE, counts as expanded and gets
                // the up arrow.
                if (visibility == View.GONE) {
                    this.activity.tagArrow.setImageResource(R.drawable.icon_gray_down);
                } else {
                    this.activity.tagArrow.setImageResource(R.drawable.icon_gray_up);
                    // Expanding the tag section also scrolls the filter scroll view to its bottom
                    // edge once the arrow has flipped.
                    this.activity.filterScrollView.fullScroll(View.FOCUS_DOWN);
                }
                break;
            case R.id.indirect_area_ll:
                if (visibility == View.GONE) {
                    this.activity.areaArrow.setImageResource(R.drawable.icon_gray_down);
                } else {
                    this.activity.areaArrow.setImageResource(R.drawable.icon_gray_up);
                }
                break;
            case R.id.indirect_height_ll:
                if (visibility == View.GONE) {
                    this.activity.heightArrow.setImageResource(R.drawable.icon_gray_down);
                } else {
                    this.activity.heightArrow.setImageResource(R.drawable.icon_gray_up);
                }
                break;
            case R.id.indirect_sign_ll:
                if (visibility == View.GONE)
                    this.activity.signArrow.setImageResource(R.drawable.icon_gray_down);
                else
                    this.activity.signArrow.setImageResource(R.drawable.icon_gray_up);
                break;
        }
    }
}
