/*
 * Searches for nearby users. withSexDistancePage sends sex, distance, paging and the session's
 * current latitude and longitude. parseResult turns a code-1 reply into an
 * ArrayList<NearbyUserInfoBean> through NearbyUsersTypeToken.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;

public class GetNearbyUsersRequest extends BaseRequest {
	
	public GetNearbyUsersRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_NEARBY_USERS;
		this.type = 307;
	}
	
	public BaseRequest withSexDistancePage(int sex, int distance, int page,
			int pageSize) {
		
		putHeader("sex",sex+"");
		putHeader("distance",distance+"");
		// The location is read from UserSession while the headers are built, so it must be
		// available before this call.
		putHeader("lat",UserSession.getLocation().getLatitude());
		putHeader("lng",UserSession.getLocation().getLongitude());
		putHeader("page",page+"");
		putHeader("pageSize",pageSize+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		// Returned empty when the code is not 1.
		ArrayList<NearbyUserInfoBean> usersList = new ArrayList<NearbyUserInfoBean>();
		if (response.code == 1) {
			String data = response.content;
			// "{}", "{ }" or empty content is rewritten to "[]". Gson then yields an empty list
			// instead of failing to read an object as a list.
			if(data.equals("{}")||data.equals("{ }")||StringUtils.isEmpty(data)){data="[]";}
			Type type = new NearbyUsersTypeToken().getType();
			usersList = getGson().fromJson(data,type);
		}
		return usersList;
	}

}
