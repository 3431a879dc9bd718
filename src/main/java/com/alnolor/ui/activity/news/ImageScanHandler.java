/*
 * Handler for the image scan screen. On message 1 from ImageLoaderTask it dismisses the progress
 * dialog, builds folderList from the filled groupMap and installs a new ImageFolderAdapter on the
 * folder list view.
 */
package com.alnolor.ui.activity.news;

import android.os.Handler;
import android.os.Message;

import com.alnolor.ui.adapter.ImageFolderAdapter;

class ImageScanHandler extends Handler {

	final ImageScanActivity activity;

	ImageScanHandler(ImageScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				activity.progressDialog.dismiss();
				// folderList is rebuilt here and is the same list ImageFolderClickListener indexes
				// by click position, so adapter and click lookups stay aligned.
				activity.folderList = activity.buildFolderList(activity.groupMap);
				activity.folderAdapter = new ImageFolderAdapter(activity.mContext, activity.folderList, activity.folderListView);
				activity.folderListView.setAdapter(activity.folderAdapter);
				break;
		}
	}
}
