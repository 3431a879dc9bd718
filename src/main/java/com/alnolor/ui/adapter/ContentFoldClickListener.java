/*
 * Switches the post body between a collapsed three-line view and its full line count on each tap.
 * It stores the resulting open status on the news item, then puts the item back into the adapter's
 * list.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

class ContentFoldClickListener implements View.OnClickListener {
    final NewsInfoBean news;
    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final int position;

    ContentFoldClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean news, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.position = position;
    }

    public void onClick(View v) {
        // Expanding relies on contentLineCount already holding the measured count. For a five-line
        // post, the tap raises max lines from 3 to 5 and sets status 1.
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
