/*
 * Opens the photo viewer for the photo of the relayed content. It sends relayContentPhoto as
 * photoInfo with viewType 1 and no index extra, and launches from the adapter's context.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;

class RelayPhotoClickListener implements View.OnClickListener {
    final NewsInfoBean news;
    final NewsAdapter adapter;

    RelayPhotoClickListener(NewsAdapter adapter, NewsInfoBean news) {
        this.adapter = adapter;
        this.news = news;
    }

    public void onClick(View v) {
        Intent photoIntent = new Intent(this.adapter.context, ProfilePhotoViewActivity.class);
        photoIntent.putExtra("photoInfo", this.news.relayContentPhoto);
        photoIntent.putExtra("viewType", 1);
        this.adapter.context.startActivity(photoIntent);
    }
}
