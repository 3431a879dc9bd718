/*
 * Tap handler that only queues the empty message 65538 on the adapter's handler. The refresh and
 * reload listeners send the same code.
 */
package com.alnolor.ui.adapter;

import android.view.View;

/**
 * Description : 点击重试监听器
 */
class RetryClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    RetryClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.handler.sendEmptyMessage(65538);
    }
}
