/*
 * On pull-down, sets footer state 1, resets lastFeedId to 0, then calls refreshNews on
 * NewsMainFragment.
 */
package com.alnolor.ui.fragment.news;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NewsMainFragment fragment;

    NewsRefreshListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // 刷新新闻列表
        fragment.showFooterState(1);
        fragment.lastFeedId = 0;
        fragment.refreshNews();
    }
}
