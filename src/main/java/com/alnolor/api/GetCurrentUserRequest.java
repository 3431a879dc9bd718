/*
 * Loads the profile for the uid held in UserSession. On a code-1 reply, parseResult deserializes
 * hr.data into a UserInfoBean and hands it to UserSession.saveUserInfo, then returns the
 * HttpResponse.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;

import org.json.JSONException;

public class GetCurrentUserRequest extends BaseRequest {
	
	public GetCurrentUserRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_CURRENT_USER;
		this.type = 205;
	}
	
	/**
	 * The uid is read from the session at call time, so the session must already hold it.
	 */
	public BaseRequest withCurrentUid() {
		putHeader("uid",UserSession.getInstance().uid+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		// 取到的当前用户存入会话
		HttpResponse hr = parseResponse(body);
		if (hr.code == 1) {
			// Reads hr.data, whereas most parsers here read content.
			UserSession.saveUserInfo(getGson().fromJson(hr.data, UserInfoBean.class));
		}
		return hr;
	}

}
