/*
 * Applies a successful photo deletion everywhere the photo is held: in the album screen registered
 * in UserSession, in the viewer's photoInfos and counters, and in the account's photo count. It
 * then refreshes the pager adapter and closes the viewer once the list is empty. A status other
 * than 1 only shows a failure toast.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

class DeletePhotoResponseHandler implements ImageLoaderManager.ResponseListener {
	final ProfilePhotoViewActivity photoActivity;
	final PhotoInfoBean photoBean;

	DeletePhotoResponseHandler(ProfilePhotoViewActivity photoActivity, PhotoInfoBean photoBean) {
		this.photoActivity = photoActivity;
		this.photoBean = photoBean;
	}

	@Override
	public void onResponse(int id, Object response) {
		HttpResponse resp = (HttpResponse) response;
		if (resp.status == 1) {
			ToastUtils.showToast(photoActivity.mContext, "删除成功");

			// The album screen is looked up by its registry key, so the album update is skipped
			// when no screen is registered under "profile_album_activity".
			if (UserSession.activities.size() > 0 && UserSession.activities.containsKey("profile_album_activity")) {
				ProfileAlbumActivity activity = (ProfileAlbumActivity) UserSession.activities.get("profile_album_activity");
				activity.removePhoto(photoBean.pid);
			}

			for (int i = 0; i < photoActivity.photoInfos.size(); i++) {
				if (photoActivity.photoInfos.get(i).pid.equals(photoBean.pid)) {
					photoActivity.photoInfos.remove(i);
					// Both counters are guarded at zero, so a repeated reply cannot drive them
					// below zero.
					if (photoActivity.totalCount > 0)
						photoActivity.totalCount--;
					if (UserSession.accountInfo.photoCount > 0)
						UserSession.accountInfo.photoCount--;

					photoActivity.updatePageInfo();
				}
			}

			photoActivity.photoAdapter.setPhotos(photoActivity.photoInfos);
			photoActivity.photoAdapter.notifyDataSetChanged();

			// Once the last photo is removed, the viewer finishes instead of showing an empty
			// pager.
			if (photoActivity.photoInfos.size() <= 0) {
				photoActivity.finish();
			}

		} else {
			ToastUtils.showToast(photoActivity.mContext, "删除失败");
		}
	}

	@Override
	public void onError(int id, HashMap<String, Object> errMap) {

	}
}
