/*
 * Reports how a news publish request ended as an EventMessage2 on the shared EventBus. A retcode
 * of 1 gives "news_publish_success". Any other retcode gives "news_publish_fail" with the server's
 * msg, and a transport error gives the same name with a fixed failure text.
 */
package com.alnolor.service;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class NewsPublishCallback implements ImageLoaderManager.ResponseListener {
	final UploadNewsService service;

	NewsPublishCallback(UploadNewsService service) {
		this.service = service;
	}

	@Override
	public void onError(int errorCode, HashMap<String, Object> errorMsg) {
		EventBean eventBean = new EventBean();
		eventBean.setEventName("news_publish_fail");
		eventBean.setEventParams("发布失败");
		EventBus.getInstance().post(new EventMessage2(eventBean));
	}

	@Override
	public void onResponse(int responseFlag, Object response) {
		// The cast requires the response to be an HttpResponse; any other type throws
		// ClassCastException before an event is posted.
		HttpResponse retDatas = (HttpResponse) response;

		if (retDatas.retcode == 1) {
			// 结果正常
			EventBean eventBean = new EventBean();
			eventBean.setEventName("news_publish_success");
			EventBus.getInstance().post(new EventMessage2(eventBean));
		} else {
			// 结果错误
			EventBean eventBean = new EventBean();
			eventBean.setEventName("news_publish_fail");
			eventBean.setEventParams(retDatas.msg);
			EventBus.getInstance().post(new EventMessage2(eventBean));
		}
	}
}
