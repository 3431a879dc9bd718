/*
 * Sends a long uid as a string header to the user-settings URL and returns the HttpResponse from
 * parseResponse as is.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class GetUserSettingsRequest extends BaseRequest{

	public GetUserSettingsRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_USER_SETTINGS;
		this.type = 131;
	}
	
	/**
	 * The caller supplies the uid, unlike GetCurrentUserRequest, which reads it from UserSession.
	 */
	public BaseRequest withUid(long uid){
		
		putHeader("uid",uid+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws org.json.JSONException {
		return parseResponse(body);
	}

}
