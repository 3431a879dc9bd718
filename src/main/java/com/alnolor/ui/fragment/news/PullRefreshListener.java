/*
 * Drives ActMainFragment's loading from pull gestures. Pulling down sets page back to 1 before
 * loadData, so the first page is requested; pulling up calls loadData with page as it stands.
 */
package com.alnolor.ui.fragment.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ActMainFragment fragment;

    PullRefreshListener(ActMainFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.page = 1;
        this.fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.loadData();
    }
}
