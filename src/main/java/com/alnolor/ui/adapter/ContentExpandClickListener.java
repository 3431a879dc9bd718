/*
 * Toggles a news row's body text between a three-line preview and its full measured length. It
 * keeps the expand button label, the TextView and the news item's open status in step, then writes
 * the item back into the adapter's list at its position.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

class ContentExpandClickListener implements View.OnClickListener{

    final com.alnolor.ui.adapter.NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final NewsInfoBean news;
    final int position;

    ContentExpandClickListener(com.alnolor.ui.adapter.NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean news, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.position = position;
    }

    public void onClick(View v) {
        // The current button label holds the state. '全文' means collapsed, so the tap expands to
        // contentLineCount lines and sets status 1. Any other label collapses to 3 lines and sets
        // status 0.
        if (this.holder.expandButton.getText().toString().equals("全文")) {
            this.holder.expandButton.setText("收起");
            this.holder.contentText.setMaxLines(this.news.contentLineCount);
            this.news.contentIsOpenStatus = 1;
        } else {
            this.holder.expandButton.setText("全文");
            this.holder.contentText.setMaxLines(3);
            this.news.contentIsOpenStatus = 0;
        }
        this.adapter.news.set(this.position,this.news);
    }
}
