/*
 * Toggles the relayed content of a news row between three lines and its measured
 * relayContentLineCount. It flips the button label and relayContentIsOpenStatus together, then
 * saves the item back at its position in the adapter's list.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

class RelayContentExpandClickListener implements View.OnClickListener {
    final NewsInfoBean news;
    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final int position;

    RelayContentExpandClickListener(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean news, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.position=position;
    }

    public void onClick(View v) {
        // The label decides the direction. The expand branch relies on relayContentLineCount
        // already being measured; for example, 6 lets the text grow from 3 to 6 lines.
        if (this.holder.expandButton.getText().toString().equals("全文")) {
            this.holder.expandButton.setText("收起");
            this.holder.contentText.setMaxLines(this.news.relayContentLineCount);
            this.news.relayContentIsOpenStatus = 1;
        } else {
            this.holder.expandButton.setText("全文");
            this.holder.contentText.setMaxLines(3);
            this.news.relayContentIsOpenStatus = 0;
        }
        this.adapter.news.set(this.position,this.news);
    }
}
