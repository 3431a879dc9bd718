/*
 * Reports an action on an activity by sending the session uid together with an id and act_type,
 * and returns the HttpResponse from parseResponse unchanged.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class SetActivityActionRequest extends BaseRequest{

	public SetActivityActionRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.type  = 312;
		this.url = UrlConstants.URL_ACTIVITY_ACTION;
	}
	
	public BaseRequest withIdAndActType(String id,String actType){
		// uid comes from UserSession at call time, not from the caller, so the session must be set
		// up first.
		putHeader("uid",""+UserSession.getInstance().uid);
		putHeader("id",id);
		putHeader("act_type",actType);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}
	
	@Override
	public Object parseResult(String body) throws JSONException {
		return parseResponse(body);
	}

}
