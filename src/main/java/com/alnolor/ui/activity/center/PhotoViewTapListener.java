/*
 * Reacts to a tap on the photo: when the activity's fromPage is 1 the viewer closes, otherwise the
 * title bar is toggled, and taps outside the photo do nothing.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片点击事件监听
 */
class PhotoViewTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	final PhotoViewAttachCallback parentBinder;

	PhotoViewTapListener(PhotoViewAttachCallback parentBinder) {
		this.parentBinder = parentBinder;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		if (parentBinder.photoActivity.fromPage == 1) {
			parentBinder.photoActivity.finish();
		} else
			parentBinder.photoActivity.toggleTitleBar();
	}

	public void onOutsidePhotoTap() {
	}
}
