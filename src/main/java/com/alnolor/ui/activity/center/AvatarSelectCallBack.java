/*
 * Turns the choice from the avatar photo dialog into a camera or album pick on the profile
 * activity's shared photo uploader.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

/**
 * 头像选择回调
 */
class AvatarSelectCallBack implements DialogUtils.DialogCallback {

	final ProfileMainClickListener	parent;

	AvatarSelectCallBack(ProfileMainClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCallBack(String type, String param0, String param1) {
		// Any type other than "1" or "2" does nothing.
		if (type.equals("1")) {
			parent.activity.photoUploader.fromCamera();
		} else if (type.equals("2")) {
			parent.activity.photoUploader.fromAlbum();
		}
	}
}
