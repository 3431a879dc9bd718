/*
 * Measures the laid-out line count of the relayed content and sets up the expand button from it.
 * It then records the count, a measured flag and a collapsed status in the item's relay fields and
 * stores the item back in the adapter's list.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

class RelayLineCountRunnable implements Runnable {
    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final NewsInfoBean news;
    final int position;

    RelayLineCountRunnable(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean news, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.position = position;
    }

    public void run() {
        // The count is valid only after the TextView has a layout; before that, getLineCount
        // returns 0.
        int lineCount = this.holder.contentText.getLineCount();
        // More than 3 lines, for example 7, shows the button at '全文' and caps the text at 3. Three
        // or fewer lines hide the button and use the exact count.
        if (lineCount > 3) {
            this.holder.expandButton.setVisibility(View.VISIBLE);
            this.holder.expandButton.setText("全文");
            this.holder.contentText.setMaxLines(3);
        } else {
            this.holder.expandButton.setVisibility(View.GONE);
            this.holder.contentText.setMaxLines(lineCount);
        }
        this.news.relayContentIsGetLineCount = true;
        this.news.relayContentIsOpenStatus = 0;
        this.news.relayContentLineCount = lineCount;
        this.adapter.news.set(this.position, this.news);
    }
}
