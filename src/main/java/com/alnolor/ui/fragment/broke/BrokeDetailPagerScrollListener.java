package com.alnolor.ui.fragment.broke;

import android.support.v7.widget.RecyclerView;

class BrokeDetailPagerScrollListener extends RecyclerView.OnScrollListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailPagerScrollListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The arrows update once the photo strip settles, not on every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updatePhotoArrows();
        }
    }
}
