/*
 * Sends a mobile number under the "mobile" header to the check-mobile URL and returns the
 * HttpResponse from parseResponse with no further mapping.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class CheckMobileRequest extends BaseRequest {

	public CheckMobileRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_CHECK_MOBILE;
		this.type = 129;
	}
	
	/**
	 * Each call triggers its own send and returns this request.
	 */
	public BaseRequest withMobile(String mobile) {
		putHeader("mobile",mobile);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws org.json.JSONException {
		return parseResponse(body);
	}

}
