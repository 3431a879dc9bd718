/*
 * Fetches one friend's profile by uid. requestFriend puts friend_uid and sends at once, and
 * parseResult returns the parsed HttpResponse as is.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

/**
 * 查看朋友信息
 */
public class FriendUidRequest extends BaseRequest {

	public FriendUidRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		url = UrlConstants.FRIEND_INFO_URL;
		type = 211;
	}

	/**
	 * Any long is accepted here, including zero or negative ids; no check is made before sending.
	 */
	public BaseRequest requestFriend(long friendUid){
		// The long uid is sent as a decimal string.
		putHeader("friend_uid", "" + friendUid);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String result) throws JSONException {
		return parseResponse(result);
	}
}
