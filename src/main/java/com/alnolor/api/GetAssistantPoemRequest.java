/*
 * Fetches an AssistantPoemAndMolestBean for a given type. withType sends the type header.
 * parseResult maps the content to the bean only when the reply code is 1.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.AssistantPoemAndMolestBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.json.GsonUtils;

import org.json.JSONException;

public class GetAssistantPoemRequest extends BaseRequest {

	public GetAssistantPoemRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_ASSISTANT_POEM;
		this.type = 317;
	}

	public BaseRequest withType(int _type) {
		putHeader("type",_type+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws JSONException {
		HttpResponse response = parseResponse(body);
		// This default is returned when the code is not 1. If parsing throws, the exception is
		// printed and the default is still returned.
		AssistantPoemAndMolestBean bean = new AssistantPoemAndMolestBean();
		if (response.code == 1) {
			try {
				bean = GsonUtils.parseObject(response.content, AssistantPoemAndMolestBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bean;
	}

}
