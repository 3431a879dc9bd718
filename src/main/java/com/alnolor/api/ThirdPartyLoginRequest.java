/*
 * Logs in with a third-party token. The openid, token, openid type and expiry are packed into one
 * JSON string sent as the "dat" header, and the reply is not parsed.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONObject;

public class ThirdPartyLoginRequest extends BaseRequest{
	

	public ThirdPartyLoginRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_THIRD_PARTY_LOGIN;
		this.type = 133;
	}

	public BaseRequest withThirdPartyToken(String openid,int openidType,String access_token,long expires_in) {
		try {
			JSONObject json = new JSONObject();
			json.put("expires_in",expires_in);
			json.put("openid",openid);
			json.put("access_token",access_token);
			json.put("openid_type",openidType);
			// refresh_token carries the same value as access_token.
			json.put("refresh_token",access_token);
			putHeader("dat", json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageLoaderManager.getInstance().send(this);
		return this;
	}
	
	@Override
	public Object parseResult(String body) {
		
		return null;
	}

}
