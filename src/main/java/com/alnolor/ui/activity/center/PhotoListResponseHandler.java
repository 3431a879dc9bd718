/*
 * Parses one page of photos from the server into the viewer's photoInfos, skipping pids already
 * present. It records the last pid for the next page and refreshes the adapter, and an empty page
 * sets finished instead.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

class PhotoListResponseHandler implements ImageLoaderManager.ResponseListener {
	final ProfilePhotoViewActivity photoActivity;

	PhotoListResponseHandler(ProfilePhotoViewActivity photoActivity) {
		this.photoActivity = photoActivity;
	}

	@Override
	public void onResponse(int id, Object response) {
		// The requesting flag is cleared before any status check, so it is reset even when the
		// status is not 1 or parsing throws.
		photoActivity.requesting = false;
		HttpResponse resp = (HttpResponse) response;
		if (resp.status == 1) {
			try {
				JSONArray arr = new JSONArray(resp.body);
				if (arr.length() > 0) {
					for (int i = 0; i < arr.length(); i++) {
						JSONObject obj = arr.getJSONObject(i);
						PhotoInfoBean photoInfo = new PhotoInfoBean();
						photoInfo.pid = obj.optString("pid");
						photoInfo.url_small = obj.optString("pic100");
						photoInfo.url = obj.optString("pic800");
						photoInfo.uid = obj.optLong("uid");
						photoInfo.nick = obj.optString("nick");

						// containsPhoto keeps a pid that is already in photoInfos from being added
						// a second time.
						if (!photoActivity.containsPhoto(photoInfo.pid))
							photoActivity.photoInfos.add(photoInfo);
					}

					if (photoActivity.photoInfos.size() > 0) {
						// lastPid is read from the end of the whole list, not just this page, so
						// it stays the same when every photo on the page was a duplicate.
						photoActivity.lastPid = photoActivity.photoInfos.get(photoActivity.photoInfos.size() - 1).pid;
					}

					photoActivity.photoAdapter.setPhotos(photoActivity.photoInfos);
					photoActivity.photoAdapter.notifyDataSetChanged();
				} else {
					photoActivity.finished = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(int id, HashMap<String, Object> errMap) {
	}
}
