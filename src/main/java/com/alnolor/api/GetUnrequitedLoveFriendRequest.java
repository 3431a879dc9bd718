/*
 * Fetches a range of unrequited-love friends for a uid, optionally narrowed by a JSON condition
 * header. On success, parseResult stores an UnrequitedLoveFriendBean in the HttpResponse's result
 * field.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.UnrequitedLoveFriendBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUnrequitedLoveFriendRequest extends BaseRequest {
	private int sex = 2;
	private int marriage = 0;
	
	public GetUnrequitedLoveFriendRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_UNREQUITED_LOVE_FRIEND;
		this.type = 299;
	}
	
	public BaseRequest withUidAndRange(String uid,
									   int start,
									   int nums) {
		putHeader("uid",uid+"");
		putHeader("start",start+"");
		putHeader("nums",nums+"");
		// sex 2 and marriage 0 count as no filter. For example, sex 1 with marriage 0 sends
		// condition {"sex":1}, and the defaults send no condition header at all.
		if(sex != 2 || marriage != 0){
			try {
				JSONObject condition = new JSONObject();
				if(sex != 2){
					condition.put("sex",sex);
				}
				if(marriage != 0){
					condition.put("marriage",marriage);
				}
				putHeader("condition",condition.toString());
			} catch (Exception e) {
				// A JSON build failure is printed, and the request still goes out without a
				// condition header.
				e.printStackTrace();
			}
		}
		ImageLoaderManager.getInstance().send(this);
		return this;
	}


	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		// Success needs both code 1 and the exact message "CMI_AJAX_RET_CODE_SUCC". Otherwise
		// result is left unset.
		if (response.code == 1 && "CMI_AJAX_RET_CODE_SUCC".equals(response.message)) {
			// Empty or null content becomes "{}", so Gson builds a bean with default fields.
			if ("".equals(response.content) || response.content == null) {
				response.content = "{}";
			}
			response.result = getGson().fromJson(response.content, UnrequitedLoveFriendBean.class);
		}
		return response;
	}
}
