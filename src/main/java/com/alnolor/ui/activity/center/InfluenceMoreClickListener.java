/*
 * Click handler on the influence screen that loads the next ranking page only when the clicked
 * view is profile_tags_history_more; clicks from any other id do nothing.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;

class InfluenceMoreClickListener implements View.OnClickListener {
    final ProfileInfluenceActivity activity;

    InfluenceMoreClickListener(ProfileInfluenceActivity profileinfluenceactivity) {
        activity = profileinfluenceactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_tags_history_more:
                activity.showNextPage();
                break;
            default:
                break;
        }
    }
}
