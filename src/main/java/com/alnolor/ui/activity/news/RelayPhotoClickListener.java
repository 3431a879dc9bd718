/*
 * Handles a tap on the single relayed image in NewsDetailActivity: it opens
 * ProfilePhotoViewActivity with the current newsInfo's relayContentPhoto and viewType 1, and
 * passes no index.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.view.View;

import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;

/**
 * 转发图片链接
 */
class RelayPhotoClickListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    RelayPhotoClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, ProfilePhotoViewActivity.class);
        intent.putExtra("photoInfo", activity.newsInfo.relayContentPhoto);
        intent.putExtra("viewType", 1);
        activity.mContext.startActivity(intent);
    }
}
