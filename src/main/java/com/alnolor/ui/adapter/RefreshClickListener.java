/*
 * Tap handler that only queues the empty message 65538 on the adapter's handler. The reload and
 * retry listeners send the same code.
 */
package com.alnolor.ui.adapter;

import android.view.View;

/**
 * Description : 点击刷新监听器
 */
class RefreshClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    RefreshClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View v) {

        adapter.handler.sendEmptyMessage(65538);
    }
}
