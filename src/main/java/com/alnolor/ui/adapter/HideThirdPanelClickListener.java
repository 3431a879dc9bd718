/*
 * Tap handler that clears the adapter's showThirdPanel flag and calls notifyDataSetChanged, so
 * every visible row rebinds with the flag off.
 */
package com.alnolor.ui.adapter;

import android.view.View;

/**
 * Description : 隐藏第三个推送框
 */
class HideThirdPanelClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    HideThirdPanelClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showThirdPanel = false;
        adapter.notifyDataSetChanged();
    }
}
