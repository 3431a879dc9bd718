/*
 * Tap handler that clears the adapter's showPanel flag and calls notifyDataSetChanged, so every
 * visible row rebinds with the flag off.
 */
package com.alnolor.ui.adapter;

import android.view.View;

/**
 * Description : 隐藏推送框
 */
class HidePanelClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    HidePanelClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showPanel = false;
        adapter.notifyDataSetChanged();
    }
}
