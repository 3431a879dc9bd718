/*
 * Drives paging of the tag record list. A pull-down resets the activity's page to 1 before
 * loadTagRecords, so the 235 reply replaces tagRecords. A pull-up loads with the current page,
 * which that reply advances after each page it parses.
 */
package com.alnolor.ui.activity.center;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProfileTagsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ProfileTagsActivity activity;

    ProfileTagsRefreshListener(ProfileTagsActivity outer) {
        activity = outer;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.loadTagRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadTagRecords();
    }
}
