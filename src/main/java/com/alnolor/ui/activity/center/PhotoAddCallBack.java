/*
 * Starts a user-photo upload from the camera or the album once the add-photo dialog returns its
 * choice.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

/**
 * 添加照片回调
 */
class PhotoAddCallBack implements DialogUtils.DialogCallback {

	final ProfileMainClickListener	parent;

	PhotoAddCallBack(ProfileMainClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCallBack(String type, String param0, String param1) {
		// The type is set before either source opens, because the same uploader also serves avatar
		// changes, which do not set it.
		parent.activity.photoUploader.setUploadType("uploadUserPhoto");

		if (type.equals("1")) {
			parent.activity.photoUploader.fromCamera();
		} else if (type.equals("2")) {
			parent.activity.photoUploader.fromAlbum();
		}
	}
}
