package com.alnolor.ui.fragment.broke;

import android.support.v7.widget.RecyclerView;

class BrokeDetailPagerScrollListener extends RecyclerView.OnScrollListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailPagerScrollListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        // The arrows update once the photo strip settles, not on every frame.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updatePhotoArrows();
        }
    }
}
