/*
 * Switches the like-history pager: the "my" button selects page 0 and the match button page 1.
 * Other ids are ignored.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;

class ULikeHistoryTabClickListener implements View.OnClickListener {

    final FindULikeHistoryActivity activity;

    ULikeHistoryTabClickListener(FindULikeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_button_my:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.history_button_match:
                activity.viewPager.setCurrentItem(1);
                break;
        }
    }
}
