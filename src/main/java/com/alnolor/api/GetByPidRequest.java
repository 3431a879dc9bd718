/*
 * Sends a pid header to the get-by-pid URL through the ImageLoaderManager singleton and returns
 * the HttpResponse from parseResponse unchanged.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class GetByPidRequest extends BaseRequest {

	public GetByPidRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.type = 110;
		this.url = UrlConstants.URL_GET_BY_PID;
	}
	
	/**
	 * pid goes out as given, with no conversion or check.
	 */
	public BaseRequest withPid(String pid) {
		putHeader("pid",pid);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws org.json.JSONException {
		
		return parseResponse(body);
	}

}
