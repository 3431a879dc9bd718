package com.alnolor.ui.fragment.find;

import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of the love me list when scrolling stops near its end.
 */
class UnrequitedLoveMeScrollListener extends RecyclerView.OnScrollListener {
    final UnrequitedLoveMeFragment fragment;
    int lastVisiblePosition = 0;

    UnrequitedLoveMeScrollListener(UnrequitedLoveMeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
        // Loads only when scrolling is idle, lastVisiblePosition is within five of the end, and fewer
        // than total items are held. For example, 20 of 50 triggers at position 15.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= (fragment.items.size() - 5) && fragment.items.size() < fragment.total) {
            fragment.loadMore();
        }
    }
}
