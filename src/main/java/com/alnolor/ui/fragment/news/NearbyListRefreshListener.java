/*
 * Maps pull gestures on the nearby list to user loading: pulling down resets page to 1 so the
 * result replaces users, and pulling up loads the current page.
 */
package com.alnolor.ui.fragment.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearbyListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NearbyMainFragment fragment;

    NearbyListRefreshListener(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        fragment.page = 1;
        fragment.loadUsers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // Page is left unchanged here; NearbyMessageHandler increments it only when a load returns
        // data.
        fragment.loadUsers();
    }
}
