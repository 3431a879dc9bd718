/*
 * Measures how many lines a news body occupies and decides from that whether the expand button is
 * needed. It caches the count, a measured flag and a collapsed status on the news item, then
 * writes the item back into the adapter's list.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

class ContentLineCountRunnable implements Runnable {
    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final NewsInfoBean news;
    final int position;

    ContentLineCountRunnable(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean news, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.position = position;
    }

    public void run() {
        // getLineCount returns 0 until the TextView has been laid out, so this must run after
        // layout.
        int lineCount = this.holder.contentText.getLineCount();
        // Example: 5 lines shows the button at '全文' and caps the text at 3 lines. 2 lines hides
        // the button and keeps max lines at 2.
        if (lineCount > 3) {
            this.holder.expandButton.setVisibility(View.VISIBLE);
            this.holder.expandButton.setText("全文");
            this.holder.contentText.setMaxLines(3);
        } else {
            this.holder.expandButton.setVisibility(View.GONE);
            this.holder.contentText.setMaxLines(lineCount);
        }
        this.news.contentIsGetLineCount = true;
        this.news.contentIsOpenStatus = 0;
        this.news.contentLineCount = lineCount;
        this.adapter.news.set(this.position, this.news);
    }
}
