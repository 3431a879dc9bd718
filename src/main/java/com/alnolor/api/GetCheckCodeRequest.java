/*
 * Requests a check code for a given form value and pulls the "check_code" string out of the
 * reply's content JSON.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCheckCodeRequest extends BaseRequest {

	public GetCheckCodeRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_CHECK_CODE;
		this.type = 112;
	}
	
	public BaseRequest withForm(String form) {
		putHeader("form", form);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		// Starts empty, so a JSON parse failure, or a missing key (optString then gives ""),
		// returns an empty string.
		String checkCode = "";
		HttpResponse response = parseResponse(body);
		String content = response.content;
		// The reply code is not inspected, and only the content's JSON decides the result.
		try {
			checkCode = new JSONObject(content).optString("check_code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return checkCode;
	}

}
