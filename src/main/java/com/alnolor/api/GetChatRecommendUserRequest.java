/*
 * Fetches recommended chat users, either with no headers through withDefaults or with a sign flag
 * through withSign. parseResult turns a code-1 reply into a ChatRecommendUserBean.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.ChatRecommendUserBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.json.GsonUtils;
import com.alnolor.utils.StringUtils;

import org.json.JSONException;

public class GetChatRecommendUserRequest extends BaseRequest {
	public GetChatRecommendUserRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_CHAT_RECOMMEND_USER;
		this.type = 315;
	}

	public BaseRequest withDefaults() {
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	/**
	 * withDefaults and withSign each send immediately, so use one of them per request object.
	 */
	public BaseRequest withSign(int sign) {
		putHeader("sign", sign + "");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		// This default is returned when the code is not 1 or when parsing throws.
		ChatRecommendUserBean bean = new ChatRecommendUserBean();
		if (response.code == 1) {
			try {
				// The target is an object, so empty content or an empty JSON array is replaced by
				// "{}". For example, "[]" then parses to a bean with default fields.
				if (StringUtils.isEmpty(response.content) || response.content.equals("[]")) {
					response.content = "{}";
				}
				bean = GsonUtils.parseObject(response.content, ChatRecommendUserBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bean;
	}

}
