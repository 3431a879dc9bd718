/*
 * Loads one page of broke-news items. withPage sends page and pageSize. parseResult turns a code-1
 * reply into an ArrayList<BrokeNewsBean> through BrokeNewsTypeToken, and caches the raw content in
 * UserSession under "broke_broke_list_hot".
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;

public class GetBrokeNewsRequest extends BaseRequest{

	public GetBrokeNewsRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_BROKE_NEWS;
		this.type = 308;
	}
	
	public BaseRequest withPage(int page,int pageSize){
		
		putHeader("page",page+"");
		putHeader("pageSize",pageSize+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		// Returned empty when the code is not 1.
		ArrayList<BrokeNewsBean> usersList = new ArrayList<BrokeNewsBean>();
		if (response.code == 1) {
			String data = response.content;
			// Object-shaped or empty content is rewritten to "[]" so the list parse succeeds. For
			// example, "{ }" becomes an empty ArrayList.
			if(data.equals("{}")||data.equals("{ }")||StringUtils.isEmpty(data)){data="[]";}
			// The cache gets the unmodified content, not the "[]" substitute.
			UserSession.putCache("broke_broke_list_hot", response.content);
			Type type = new BrokeNewsTypeToken().getType();
			usersList = getGson().fromJson(data,type);
		}
		return usersList;
	}

}
