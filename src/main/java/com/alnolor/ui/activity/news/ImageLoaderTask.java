/*
 * Runnable that queries the external image store and groups image paths by the name of their
 * parent folder in the activity's groupMap. The query keeps only JPEG and PNG rows whose SIZE is
 * strictly between 10240 and 5242880 bytes, ordered by DATE_MODIFIED. When done it sends message 1
 * to the activity's handler, which ImageScanHandler uses to build the folder list.
 */
package com.alnolor.ui.activity.news;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderTask implements Runnable {

	final ImageScanActivity activity;

	ImageLoaderTask(ImageScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		ContentResolver mContentResolver = activity.mContext.getContentResolver();

		// 只查询jpeg和png的图片
		Cursor mCursor = mContentResolver.query(mImageUri, null,
				"(" + MediaStore.Images.Media.MIME_TYPE + "=? or "
						+ MediaStore.Images.Media.MIME_TYPE + "=? ) " +
						"and " + MediaStore.Images.Media.SIZE + " > 10240 and " + MediaStore.Images.Media
						.SIZE + " < 5242880",
				new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media
						.DATE_MODIFIED);

		// Rows arrive in DATE_MODIFIED order, so each folder's list keeps that order; a file of
		// exactly 10240 bytes is excluded by the strict comparison.
		while (mCursor.moveToNext()) {
			// 获取图片的路径
			String path = mCursor.getString(mCursor
					.getColumnIndex(MediaStore.Images.Media.DATA));

			// 获取该图片的父路径名
			File parentFile = new File(path).getParentFile();
			// Grouping uses only the folder's own name, so folders with the same name under
			// different parents share one list.
			String parentName = parentFile.getName();

			// 根据父路径名将图片放入到groupMap中
			if (!activity.groupMap.containsKey(parentName)) {
				List<String> chileList = new ArrayList<String>();
				chileList.add(path);
				activity.groupMap.put(parentName, chileList);
			} else {
				activity.groupMap.get(parentName).add(path);
			}
		}

		// The cursor is closed before the handler is signalled, so the scan has finished touching
		// groupMap when message 1 arrives.
		mCursor.close();

		// 通知Handler扫描图片完成
		activity.handler.sendEmptyMessage(1);
	}
}
