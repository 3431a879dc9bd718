/*
 * Sends one info string under the "info" header to the submit-info URL and returns the
 * HttpResponse from parseResponse without mapping.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class SubmitInfoRequest extends BaseRequest {

	public SubmitInfoRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_SUBMIT_INFO;
		this.type = 314;
	}

	/**
	 * info goes out as given, and any structure inside it is left to the caller.
	 */
	public BaseRequest withInfo(String info) {
		putHeader("info", info);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		return parseResponse(body);
	}

}
