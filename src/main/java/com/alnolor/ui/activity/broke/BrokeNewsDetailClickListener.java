/*
 * Click listener for the detail screen's title menu button. Each click looks up
 * BrokeNewsDetailFragment by its container id in the activity and calls showMenu with the clicked
 * view.
 */
package com.alnolor.ui.activity.broke;

import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.fragment.broke.BrokeNewsDetailFragment;
import com.alnolor.utils.listener.ViewClickListener;

class BrokeNewsDetailClickListener extends ViewClickListener {
    final BrokeNewsDetailActivity activity;

    BrokeNewsDetailClickListener(BrokeNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        BrokeNewsDetailFragment pbnDetailFragment = (BrokeNewsDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.broke_news_detail_fragment);
        pbnDetailFragment.showMenu(view);
    }
}
