/*
 * Tap handler that clears the adapter's showSecondPanel flag and calls notifyDataSetChanged, so
 * every visible row rebinds with the flag off.
 */
package com.alnolor.ui.adapter;

import android.view.View;

/**
 * Description : 隐藏第二个推送框
 */
class HideSecondPanelClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    HideSecondPanelClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showSecondPanel = false;
        adapter.notifyDataSetChanged();
    }
}
