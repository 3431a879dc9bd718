/*
 * Asks the fragment for more comments each time the pull-to-refresh list reports its last item
 * visible. This listener adds no guard of its own.
 */
package com.alnolor.ui.fragment.broke;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BrokeDetailLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailLoadMoreListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        fragment.loadMoreComments();
    }
}
