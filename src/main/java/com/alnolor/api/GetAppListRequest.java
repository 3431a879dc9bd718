/*
 * Pages through the app list. withPage sends the page number together with a fixed page size.
 * parseResult parses the content as an AppBean array and attaches it, as a List, to the
 * HttpResponse's result field.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.AppBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.json.GsonUtils;
import com.alnolor.utils.StringUtils;

import org.json.JSONException;

public class GetAppListRequest extends BaseRequest {
	/**
	 * Nothing in this class changes it, so every page request carries pageSize 10.
	 */
	private int pageSize = 10;

	public GetAppListRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.type  = 310;
		this.url = UrlConstants.URL_APP_LIST;
	}
	
	public BaseRequest withPage(int page){
		putHeader("page",page+"");
		putHeader("pageSize",pageSize+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}
	
	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		String appsBeanJson = response.content;
		// The reply code is not checked here. result is set only when content is non-empty and is
		// otherwise left untouched.
		if(!StringUtils.isEmpty(appsBeanJson)){
			response.result = GsonUtils.parseArray(appsBeanJson,AppBean[].class);
		}
		return response;
	}

}
