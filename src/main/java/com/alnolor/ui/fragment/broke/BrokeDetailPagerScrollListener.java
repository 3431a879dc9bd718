package com.alnolor.ui.fragment.broke;

import android.support.v7.widget.RecyclerView;

class BrokeDetailPagerScrollListener extends RecyclerView.OnScrollListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailPagerScrollListener(BrokeNewsDetailFragment broke_news_detail_fragment) {
        super();
        fragment = broke_news_detail_fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i) {
        // The arrows update once the photo strip settles, not on every frame.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.updatePhotoArrows();
        }
    }
}
