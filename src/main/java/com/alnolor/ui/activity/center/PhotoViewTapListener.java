package com.alnolor.ui.activity.center;

import android.view.View;

import uk.co.senab.photoview.d_2;

/**
 * 图片点击事件监听
 */
class PhotoViewTapListener implements d_2.d_3 {
	final PhotoViewAttachCallback parentBinder;

	PhotoViewTapListener(PhotoViewAttachCallback parentBinder) {
		this.parentBinder = parentBinder;
	}

	@Override
	public void a(View view, float x, float y) {
		// Opened with fromPage 1, a tap closes the viewer; otherwise it shows or hides the title
		// bar.
		if (parentBinder.photoActivity.fromPage == 1) {
			parentBinder.photoActivity.finish();
		} else
			parentBinder.photoActivity.toggleTitleBar();
	}

	@Override
	public void a() {
	}
}
