/*
 * Opens NewsDetailActivity for a feed item when it is tapped, passing the item's feedId as the
 * "feedId" extra. The activity is started from the adapter's context.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.news.NewsDetailActivity;

/**
 * Description :动态详情动作监听器
 */
class NewsDetailClickListener implements View.OnClickListener {
    final NewsInfoBean bean;
    final NewsAdapter adapter;

    NewsDetailClickListener(NewsAdapter newsAdapter,NewsInfoBean bean) {
        this.adapter = newsAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,NewsDetailActivity.class);
        intent.putExtra("feedId", bean.feedId);
        adapter.context.startActivity(intent);
    }
}
