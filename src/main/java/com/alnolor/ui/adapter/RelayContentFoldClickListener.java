/*
 * Responds to taps on the expand button for relayed content by switching the TextView between a
 * three-line cap and the stored relay line count. The new open status is kept on the news item.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

class RelayContentFoldClickListener implements View.OnClickListener {
    final NewsInfoBean news;
    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final int position;

    RelayContentFoldClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean news, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.position = position;
    }

    public void onClick(View v) {
        // '全文' on the button means the text is collapsed, so the tap switches the label to '收起',
        // lifts the cap and sets status 1. Any other label collapses back to 3 lines with status
        // 0.
        if (this.holder.expandButton.getText().toString().equals("全文")) {
            this.holder.expandButton.setText("收起");
            this.holder.contentText.setMaxLines(this.news.relayContentLineCount);
            this.news.relayContentIsOpenStatus = 1;
        } else {
            this.holder.expandButton.setText("全文");
            this.holder.contentText.setMaxLines(3);
            this.news.relayContentIsOpenStatus = 0;
        }
        // Writing the item back keeps the adapter's list entry in step with what the row now
        // shows.
        this.adapter.news.set(this.position,this.news);
    }
}
