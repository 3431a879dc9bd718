/*
 * Requests the chat list without headers of its own. withDefaults only sends, and parseResult
 * returns the HttpResponse from parseResponse as is.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class GetChatListRequest extends BaseRequest {
	public GetChatListRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_CHAT_LIST;
		this.type = 318;
	}

	/**
	 * Nothing is added before sending, so the request carries only whatever BaseRequest supplies.
	 */
	public BaseRequest withDefaults() {
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		return parseResponse(body);
	}
}
