/*
 * Opens the photo viewer from a tapped cell in the relayed content's photo grid. It passes the
 * full relayContentPhoto value, the tapped position as index, and viewType 1.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;

class RelayPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final NewsInfoBean news;
    final NewsAdapter adapter;

    RelayPhotoItemClickListener(NewsAdapter adapter, NewsInfoBean news) {
        this.adapter = adapter;
        this.news = news;
    }


    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent photoIntent = new Intent(this.adapter.context, ProfilePhotoViewActivity.class);
        photoIntent.putExtra("photoInfo", this.news.relayContentPhoto);
        // position counts from 0 within the grid, so tapping the first cell sends index 0.
        photoIntent.putExtra("index", position);
        photoIntent.putExtra("viewType", 1);
        this.adapter.context.startActivity(photoIntent);

    }
}
