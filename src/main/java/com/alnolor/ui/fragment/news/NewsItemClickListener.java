/*
 * Opens NewsDetailActivity with the tapped news item's feedId, after first hiding the host
 * activity's comment input box.
 */
package com.alnolor.ui.fragment.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.news.NewsDetailActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsMainFragment fragment;

    NewsItemClickListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//跳转至新闻详情界面

        ((NewsMainActivity) fragment.activity).hideInputBox();

        // Uses the real header count of the refreshable list; for example, with 2 headers, row 3
        // maps to newsList index 1.
        position -= fragment.listView.getRefreshableView().getHeaderViewsCount();

        // Header rows, and rows past the end of newsList, give an out-of-range index and are
        // ignored.
        if (position < 0 || position >= fragment.newsList.size()) {
            return;
        }

        NewsInfoBean news = fragment.newsList.get(position);
        Intent intent = new Intent(fragment.context, NewsDetailActivity.class);

        intent.putExtra("feedId", news.feedId);
        fragment.startActivity(intent);
    }
}
