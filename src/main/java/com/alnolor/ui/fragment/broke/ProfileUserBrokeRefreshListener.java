/*
 * Pulling down sets page to 1 before loading, so the handler's reply replaces items. Pulling up
 * loads with the current page, which the handler advanced after the last non-empty reply. There is
 * no end-of-data flag to reset here.
 */
package com.alnolor.ui.fragment.broke;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProfileUserBrokeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ProfileUserBrokeFragment fragment;

    ProfileUserBrokeRefreshListener(ProfileUserBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //刷新
        fragment.page = 1;
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //加载更多
        fragment.loadData();
    }
}
