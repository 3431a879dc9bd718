/*
 * Fetches one photo's info by pid. requestPhoto sets the pid header and sends at once, and
 * parseResult returns the parsed HttpResponse unchanged.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

/**
 * 查看图片信息
 */
public class PhotoPidRequest extends BaseRequest {

	public PhotoPidRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		url = UrlConstants.PHOTO_INFO_URL;
		type = 123;
	}

	public BaseRequest requestPhoto(String pid){
		putHeader("pid", pid);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String result) throws org.json.JSONException {
		return parseResponse(result);
	}
}
