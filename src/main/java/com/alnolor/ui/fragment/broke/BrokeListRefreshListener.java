/*
 * On pull-to-refresh, sets footer state 1, resets pageNo to 1 and reloads. The reset makes
 * BrokeListHandler clear the old items when the first page arrives.
 */
package com.alnolor.ui.fragment.broke;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BrokeListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BrokeListFragment fragment;

    BrokeListRefreshListener(BrokeListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.updateFooterState(1);
        fragment.pageNo = 1;
        fragment.loadData();
    }
}
