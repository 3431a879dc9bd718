/*
 * Handles taps in the grid of relayed images: it opens ProfilePhotoViewActivity with
 * relayContentPhoto, viewType 1 and the tapped position.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;

/**
 * 设置转发内容图片展示列表点击
 */
class RelayPhotoItemClickListener implements AdapterView.OnItemClickListener {

    final NewsDetailActivity activity;

    RelayPhotoItemClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.mContext, ProfilePhotoViewActivity.class);
        intent.putExtra("photoInfo", activity.newsInfo.relayContentPhoto);
        // The adapter position is the "index" extra, so tapping the third image sends 2.
        intent.putExtra("index", position);
        intent.putExtra("viewType", 1);
        activity.mContext.startActivity(intent);
    }
}
