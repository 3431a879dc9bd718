package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class GetUserProfileRequest extends BaseRequest {

	public GetUserProfileRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_USER_PROFILE;
		this.type = 125;
	}
	
	/**
	 * The long uid is turned into its decimal string before sending, e.g. 42 becomes "42".
	 */
	public BaseRequest withUid(long uid) {
		
		putHeader("uid",uid+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) {
		
		return null;
	}

}
