/*
 * Requests the splash ad with no extra headers and parses a code-1, non-empty reply into an
 * AdInfoBean, the same bean type GetAdInfoRequest produces.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.AdInfoBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.json.GsonUtils;
import com.alnolor.utils.StringUtils;

import org.json.JSONException;

public class GetSplashAdRequest extends BaseRequest {

	public GetSplashAdRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_SPLASH_AD;
		this.type = 313;
	}
	
	public BaseRequest withDefaults() {
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		// This default AdInfoBean is returned when the code is not 1 or the content is empty.
		AdInfoBean bean = new AdInfoBean();
		if (response.code == 1) {
			String data = response.content;
			if (!StringUtils.isEmpty(data)) {
				bean = GsonUtils.parseObject(data, AdInfoBean.class);
			}
		}
		return bean;
	}

}
