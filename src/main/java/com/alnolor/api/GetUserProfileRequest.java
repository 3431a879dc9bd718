/*
 * Fetches a user profile by uid, turns hr.data into a UserBean, and copies the reply's code and
 * message onto the bean's status fields.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.message.model.UserBean;

import org.json.JSONException;

public class GetUserProfileRequest extends BaseRequest {

	public GetUserProfileRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_USER_PROFILE;
		this.type = 125;
	}
	
	public BaseRequest withUid(long uid) {
		
		putHeader("uid",uid+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		// 回复的 data 为 {"user":{...}}
		HttpResponse hr = parseResponse(body);
		// A code other than 1 skips parsing and yields an empty UserBean, which still carries the
		// code and message set below.
		UserBean bean = hr.code == 1 ? getGson().fromJson(hr.data, UserBean.class) : new UserBean();
		// The same code fills code, status and retcode, and the message fills message, msg and
		// retmean, so readers of any of these fields see the reply's values.
		bean.code = bean.status = bean.retcode = hr.code;
		bean.message = bean.msg = bean.retmean = hr.message;
		return bean;
	}

}
