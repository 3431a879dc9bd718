package com.alnolor.ui.activity.center;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Once the loader is ready, builds a new attacher for this photo view and stores it on the
 * activity, replacing any earlier one.
 */
class PhotoViewAttachCallback implements ImageLoaderManager.ReadyCallback {
	final ProfilePhotoViewActivity photoActivity;
	final PhotoView photoView;

	PhotoViewAttachCallback(ProfilePhotoViewActivity photoActivity, PhotoView photoView) {
		this.photoActivity = photoActivity;
		this.photoView = photoView;
	}

	@Override
	public void onReady() {
		photoActivity.photoViewAttacher = new PhotoViewAttacher(photoView);
		photoActivity.photoViewAttacher.setOnPhotoTapListener(new PhotoViewTapListener(this));
	}
}
