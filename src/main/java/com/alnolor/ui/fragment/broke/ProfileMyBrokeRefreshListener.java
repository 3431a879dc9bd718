/*
 * Drives paging for ProfileMyBrokeFragment. Pulling down resets noMoreData, sets page to 1 and
 * loads, so the handler clears items when the reply arrives. Pulling up loads with the current
 * page, and that reply is appended to the list.
 */
package com.alnolor.ui.fragment.broke;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProfileMyBrokeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ProfileMyBrokeFragment fragment;

    ProfileMyBrokeRefreshListener(ProfileMyBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //刷新
        fragment.noMoreData = false;
        fragment.page = 1;
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //加载更多
        fragment.loadData();
    }
}
