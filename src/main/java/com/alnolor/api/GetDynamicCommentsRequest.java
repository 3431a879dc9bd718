/*
 * Sends uid, dy_id and num headers to the dynamic-comments URL and returns the HttpResponse from
 * parseResponse unchanged.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class GetDynamicCommentsRequest extends BaseRequest {

	public GetDynamicCommentsRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_DYNAMIC_COMMENTS;
		this.type = 143;
	}
	
	/**
	 * Each number becomes a decimal string by concatenation. For example, dyId 42 goes out as "42"
	 * under dy_id.
	 */
	public BaseRequest withUidDyIdNum(long uid,int dyId,int num) {
		
		putHeader("uid",uid+"");
		putHeader("dy_id",dyId+"");
		putHeader("num",num+""); 
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		
		return parseResponse(body);
	}

}
