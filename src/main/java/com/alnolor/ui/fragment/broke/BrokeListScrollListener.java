/*
 * Fetches the next page early when a scroll state change leaves the last visible row within the
 * final five rows but not on the very last one. It also requires loadState 1 and a non-empty list.
 * Example with 20 rows: positions 15 to 18 load and 19 does not, leaving the last row to
 * BrokeListLoadMoreListener.
 */
package com.alnolor.ui.fragment.broke;

import android.widget.AbsListView;

class BrokeListScrollListener implements AbsListView.OnScrollListener {
    final BrokeListFragment fragment;

    BrokeListScrollListener(BrokeListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view.getLastVisiblePosition() >= view.getCount() - 5 && view.getLastVisiblePosition() < view.getCount() - 1) {
            if (view.getLastVisiblePosition() <= view.getCount() && fragment.loadState == 1 && fragment.brokeList.size() > 0) {
                fragment.showLoadingFooter(0);
                fragment.loadData();
            }
        }
    }
}
