/*
 * Tap handler that only queues the empty message 65538 on the adapter's handler. The refresh and
 * retry listeners send the same code.
 */
package com.alnolor.ui.adapter;

import android.view.View;

/**
 * Description : 重新加载监听器
 */
class ReloadClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    ReloadClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.handler.sendEmptyMessage(65538);
    }
}
