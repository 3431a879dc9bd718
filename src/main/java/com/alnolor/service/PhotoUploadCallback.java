/*
 * Handles the result of uploading one photo of service.newsInfo, which is identified by picPath.
 * On retcode 1 it marks the first photo with that path as uploaded and stores the server's pid.
 * Whenever the JSON parses, it then calls service.uploadNews().
 */
package com.alnolor.service;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONObject;

class PhotoUploadCallback implements ImageLoaderManager.LoadListener {
	final UploadNewsService service;
	final String picPath;

	PhotoUploadCallback(UploadNewsService service, String picPath) {
		this.service = service;
		this.picPath = picPath;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onError() {
	}

	@Override
	public void onfinishLoading(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			int reCode = jsonObject.optInt("retcode");
			if (reCode == 1) {
				for (int i = 0; i < service.newsInfo.photos.size(); i++) {
					// Only the first photo whose picPath is equal is updated; later duplicates
					// keep isUploaded unchanged.
					if (service.newsInfo.photos.get(i).picPath.equals(picPath)) {
						service.newsInfo.photos.get(i).isUploaded = 1;
						service.newsInfo.photos.get(i).pid = jsonObject
								.optJSONObject("data").optString("pid");
						break;
					}
				}
			}
			// This runs even when retcode is not 1; in that case the photo keeps its earlier
			// upload state.
			service.uploadNews();
		} catch (Exception e) {
			// Unparseable JSON, or a missing "data" object, ends up here, and uploadNews is then
			// not called.
			e.printStackTrace();
		}

	}
}
