/*
 * Loads the next NewsMainFragment page when the scroll state changes near the end, with the same
 * loadState and non-empty guard as LastItemVisibleListener.
 */
package com.alnolor.ui.fragment.news;

import android.widget.AbsListView;

class ScrollLoadListener implements AbsListView.OnScrollListener {
    final NewsMainFragment fragment;

    ScrollLoadListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when the last visible position is among the final five but is not the very last;
        // with 30 rows, positions 25 through 28 qualify.
        if (view.getLastVisiblePosition() >= view.getCount() - 5 && view.getLastVisiblePosition() < view.getCount() - 1
                && view.getLastVisiblePosition() <= view.getCount()) {
            if (this.fragment.loadState == 1 && this.fragment.newsList.size() > 0) {
                this.fragment.showLoading(0);
                this.fragment.refreshNews();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
