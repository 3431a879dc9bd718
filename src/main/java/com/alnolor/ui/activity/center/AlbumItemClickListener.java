/*
 * Opens the photo viewer for a tapped album cell, passing the album owner's uid, the tapped
 * position as the start index and the activity's whole photo list.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final ProfileAlbumActivity activity;

    AlbumItemClickListener(ProfileAlbumActivity profilealbumactivity) {
        activity = profilealbumactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        Intent intent = new Intent(activity.mContext, ProfilePhotoViewActivity.class);
        intent.putExtra("uid", activity.uid);
        // The adapter position is used unchanged as the index into photoInfoList, so the grid and
        // the list must keep the same order; viewType is always 2 from this screen.
        intent.putExtra("index", position);
        intent.putExtra("photoInfo", activity.photoInfoList);
        intent.putExtra("viewType", 2);
        activity.startActivity(intent);
    }
}
