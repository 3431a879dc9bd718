/*
 * Loads the unrequited-love list one page at a time. On a code-1 reply, parseResult stores an
 * ArrayList of UnrequitedLoveFriendBean.UserEntity, built through UnrequitedLoveUserTypeToken, in
 * the HttpResponse's result field.
 */
package com.alnolor.api;

import com.google.gson.Gson;
import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONException;

/**
 * 单恋列表
 */
public class GetUnrequitedLoveListRequest extends BaseRequest {

	/**
	 * page and pageSize are not changed anywhere in this class, so withPaging sends page 1 with
	 * size 10.
	 */
	private int page = 1;
	private int pageSize = 10;

	public GetUnrequitedLoveListRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.type = 303;
		this.url = UrlConstants.URL_UNREQUITED_LOVE_LIST;
	}

	public BaseRequest withPaging() {
		putHeader("page", page + "");
		putHeader("pageSize", pageSize + "");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		Gson gson = getGson();
		if (response.code == 1) {
			// Empty content or "{}" becomes "[]", so the list parse yields an empty list.
			if (StringUtils.isEmpty(response.content) || response.content.equals("{}")) {
				response.content = "[]";
			}
			Type type = new UnrequitedLoveUserTypeToken().getType();
			response.result = gson.fromJson(response.content, type);
		}

		return response;
	}


}
