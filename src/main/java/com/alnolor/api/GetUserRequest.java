/*
 * Fetches a user by uid string with the method set to GET, and returns the HttpResponse from
 * parseResponse unchanged.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class GetUserRequest extends BaseRequest {

	public GetUserRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		// Unlike the other requests here, this one sets method explicitly, and the others keep
		// whatever BaseRequest uses.
		this.method = "GET";
		this.url = UrlConstants.URL_GET_USER;
		this.type = 101;
	}
	
	public BaseRequest withUid(String uid) {
		putHeader("uid", uid);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		
		return parseResponse(body);
	}

}
