/*
 * Retries a news load when the empty view is tapped, reaching NewsMainFragment through the
 * handler's fragment field: it sets footer state 1, then calls refreshNews.
 */
package com.alnolor.ui.fragment.news;

import android.view.View;

class NewsRetryClickListener implements View.OnClickListener {
    final NewsMessageHandler listener;

    NewsRetryClickListener(NewsMessageHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.showFooterState(1);
        listener.fragment.refreshNews();
    }
}
