/*
 * Sends an int value as the "type" header to the get-by-type URL and returns the HttpResponse from
 * parseResponse with no further mapping.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class GetByTypeRequest extends BaseRequest {

	public GetByTypeRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_GET_BY_TYPE;
		this.type = 132;
	}
	
	/**
	 * The "type" header is separate from this request's own type field, which is set to 132.
	 */
	public BaseRequest withType(int typeValue) {
		putHeader("type",typeValue+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws org.json.JSONException {
		return parseResponse(body);
	}

}
