/*
 * Requests the detail of one dynamic by its dy_id, sent as a string header, and returns the
 * HttpResponse from parseResponse without further mapping.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class GetDynamicDetailRequest extends BaseRequest {

	public GetDynamicDetailRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.type  = 154;
		this.url = UrlConstants.URL_DYNAMIC_DETAIL;
	}
	
	/**
	 * Sends as soon as it is called and returns this request.
	 */
	public BaseRequest withDyId(int dyId){
		putHeader("dy_id",dyId+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		
		return parseResponse(body);
	}

}
