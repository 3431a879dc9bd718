/*
 * Handles the server reply to an avatar delete request: when the reply's status is 1 it shows a
 * success toast and closes the photo viewer, while any other status or an error leaves the screen
 * open with no message.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

class DeleteAvatarResponseHandler implements ImageLoaderManager.ResponseListener {
	final ProfilePhotoViewActivity avatarActivity;

	DeleteAvatarResponseHandler(ProfilePhotoViewActivity avatarActivity) {
		this.avatarActivity = avatarActivity;
	}

	@Override
	public void onResponse(int id, Object response) {
		HttpResponse resp = (HttpResponse) response;
		if (resp.status == 1) {
			ToastUtils.showToast(avatarActivity.mContext, "头像删除成功");
			avatarActivity.finish();
		}
	}

	@Override
	public void onError(int id, HashMap<String, Object> errMap) {

	}
}
