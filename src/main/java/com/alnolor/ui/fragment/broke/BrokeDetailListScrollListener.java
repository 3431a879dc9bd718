/*
 * Loads more comments when a scroll state change leaves the list near its end. The last visible
 * position must exceed comments.size() - 5 and also exceed 1. Example with 20 comments: position
 * 16 or beyond loads and 15 does not. With 3 comments, position 2 or more is needed.
 */
package com.alnolor.ui.fragment.broke;

import android.widget.AbsListView;

class BrokeDetailListScrollListener implements AbsListView.OnScrollListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailListScrollListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view.getLastVisiblePosition() > -5 + fragment.comments.size() && view.getLastVisiblePosition() > 1) {
            fragment.loadMoreComments();
        }
    }
}
