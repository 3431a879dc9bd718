/*
 * Requests ad info for a given ad type and the uid held in UserSession, and parses the reply into
 * an AdInfoBean. withType fills both headers and sends at once. parseResult reads the HttpResponse
 * from parseResponse and maps content only when code is 1 and content is non-empty.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.AdInfoBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.json.GsonUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONException;

public class GetAdInfoRequest extends BaseRequest {

	public GetAdInfoRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_AD_INFO;
		this.type = 311;
	}

	public BaseRequest withType(int adType) {
		putHeader("type",adType+"");
		putHeader("uid",UserSession.getInstance().uid+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		// Fallback value, so a reply with a code other than 1 or with empty content yields a
		// default AdInfoBean.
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
