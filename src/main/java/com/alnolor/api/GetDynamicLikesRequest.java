/*
 * Requests the likes on a dynamic by sending dy_id, num and is_single as string headers, and
 * returns the HttpResponse from parseResponse unchanged.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class GetDynamicLikesRequest extends BaseRequest{

	public GetDynamicLikesRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_DYNAMIC_LIKES;
		this.type = 142;
	}
	
	/**
	 * isSingle is an int rather than a boolean and goes out as its decimal string.
	 */
	public BaseRequest withDyIdNumSingle(int dyId,int num,int isSingle) {
		
		putHeader("dy_id",dyId+"");
		putHeader("num",num+"");
		putHeader("is_single",isSingle+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		return parseResponse(body);
	}

}
