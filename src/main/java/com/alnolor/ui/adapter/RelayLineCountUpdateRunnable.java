/*
 * Recomputes the relay content's line count from the current TextView layout and resets the row to
 * its collapsed state. The expand button appears only when the text needs more than three lines.
 * The count and a closed open status are cached on the news item and written to the adapter's
 * list.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

class RelayLineCountUpdateRunnable implements Runnable {
    final NewsInfoBean news;
    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final int position;

    RelayLineCountUpdateRunnable(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean news, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
        this.position = position;
    }

    @Override
    public void run() {
        // Any earlier expanded state is dropped, because relayContentIsOpenStatus is forced back
        // to 0 below whatever the count turns out to be.
        int lineCount = holder.contentText.getLineCount();
        if (lineCount > 3) {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.expandButton.setText("全文");
            holder.contentText.setMaxLines(3);
        } else {
            holder.expandButton.setVisibility(View.GONE);
            // For 2 lines the button is GONE and max lines becomes 2, so no three-line cap is left
            // on the view.
            holder.contentText.setMaxLines(lineCount);
        }
        news.relayContentIsGetLineCount = true;
        news.relayContentIsOpenStatus = 0;
        news.relayContentLineCount = lineCount;
        adapter.news.set(position, news);
    }
}
