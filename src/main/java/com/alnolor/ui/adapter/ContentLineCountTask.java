/*
 * Runnable that reads a feed item's laid-out line count and decides whether to fold the text. More
 * than three lines shows the expand button and clamps to three; otherwise the button is hidden.
 * The result is cached on the bean stored back in the adapter's list.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;

/**
 * Description : 获取动态内容行数,并设置全文
 */
class ContentLineCountTask implements Runnable {
    final NewsAdapter adapter;
    final NewsAdapter.NewsViewHolder holder;
    final NewsInfoBean bean;
    final int position;

    ContentLineCountTask(NewsAdapter newsAdapter, NewsAdapter.NewsViewHolder holder, NewsInfoBean bean, int position) {
        this.adapter = newsAdapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }


    @Override
    public void run() {
        // getLineCount reflects the current layout; before the TextView has been laid out it
        // returns 0, which would take the else branch.
        int lineCount = holder.contentText.getLineCount();
        // For example, 5 lines shows the 全文 button and clamps to 3 lines; 3 lines hides the button
        // and sets max lines to 3.
        if (lineCount > 3) {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.expandButton.setText("全文");
            holder.contentText.setMaxLines(3);
        } else {

            holder.expandButton.setVisibility(View.GONE);
            holder.contentText.setMaxLines(lineCount);
        }

        // The count and an open state of 0 are recorded on the bean in news.
        bean.contentIsGetLineCount = true;
        bean.contentIsOpenStatus = 0;
        bean.contentLineCount = lineCount;
        adapter.news.set(position, bean);
    }
}
