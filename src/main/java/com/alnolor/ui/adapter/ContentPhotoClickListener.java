/*
 * Opens the photo viewer for a news post's content photo. It passes the post's contentPhoto as
 * photoInfo and launches from the adapter's context.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;

class ContentPhotoClickListener implements View.OnClickListener {
    final NewsInfoBean news;
    final NewsAdapter adapter;

    ContentPhotoClickListener(NewsAdapter adapter, NewsInfoBean news) {
        this.adapter = adapter;
        this.news = news;
    }

    public void onClick(View v) {
        Intent photoIntent = new Intent(this.adapter.context, ProfilePhotoViewActivity.class);
        photoIntent.putExtra("photoInfo", this.news.contentPhoto);
        // viewType 1 is sent without an index extra, unlike the grid item listener, which also
        // passes the tapped position.
        photoIntent.putExtra("viewType", 1);
        this.adapter.context.startActivity(photoIntent);
    }
}
