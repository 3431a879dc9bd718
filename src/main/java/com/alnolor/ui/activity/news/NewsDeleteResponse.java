/*
 * Handles the reply to a post delete request, reaching the activity through
 * callback.listener.activity. On code 1 it toasts success, posts a "news_delete_for_refresh" event
 * carrying the feedId and closes the screen; other codes toast a failure and stay.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.DefaultErrorListener;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

class NewsDeleteResponse extends DefaultErrorListener {

	final NewsDeleteConfirmCallback callback;

	NewsDeleteResponse(NewsDeleteConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(int what, Object result) {
		// Dismissed first so the indicator goes away whichever branch follows.
		callback.listener.activity.dismissLoading();
		HttpResponse response = (HttpResponse) result;
		if (response.code == 1) {
			ToastUtils.showToast(callback.listener.activity.mContext, "删除成功");
			//此处发消息通知动态删除
			Intent intent = new Intent();
			// The Intent is used only as a container for the feedId extra, attached to the event
			// as its parameters.
			intent.putExtra("feedId", callback.listener.activity.newsInfo.feedId);
			EventBean eventBean = new EventBean();
			eventBean.setEventName("news_delete_for_refresh");
			eventBean.setEventParams(intent);
			EventBus.getInstance().post(new EventMessage2(eventBean));
			callback.listener.activity.finish();
		} else {
			ToastUtils.showToast(callback.listener.activity.mContext, "删除失败");
		}
	}

	@Override
	public void onError(int what, HashMap<String, Object> params) {
		// Network errors get the default handling plus dismissal of the loading indicator.
		super.onError(what, params);
		callback.listener.activity.dismissLoading();
	}
}
