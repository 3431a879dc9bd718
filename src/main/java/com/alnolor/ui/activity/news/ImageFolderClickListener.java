/*
 * Click handler for the image folder list. It looks up the image paths stored in groupMap under
 * the clicked folder's name and opens ShowImageActivity with those paths and the activity's length
 * value, expecting a result under request code 0.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class ImageFolderClickListener implements AdapterView.OnItemClickListener {

	final ImageScanActivity activity;

	ImageFolderClickListener(ImageScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<String> data = activity.groupMap.get(activity.folderList.get(position).getFolderName());
		Intent intent = new Intent(activity.mContext, ShowImageActivity.class);
		// The cast relies on each groupMap value being an ArrayList, which is how ImageLoaderTask
		// creates them.
		intent.putStringArrayListExtra("data", (ArrayList<String>) data);
		intent.putExtra("length", activity.length);
		activity.startActivityForResult(intent, 0);
	}
}
