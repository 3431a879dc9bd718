/*
 * Maps pull gestures on the nearby grid to user loading: pulling down resets page to 1 so the
 * result replaces users, and pulling up loads the current page.
 */
package com.alnolor.ui.fragment.news;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearbyGridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final NearbyMainFragment fragment;

    NearbyGridRefreshListener(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {

        fragment.page = 1;
        fragment.loadUsers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {

        // Page is left unchanged here; NearbyMessageHandler increments it only when a load returns
        // data.
        fragment.loadUsers();
    }
}
