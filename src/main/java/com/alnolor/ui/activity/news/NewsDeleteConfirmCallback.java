/*
 * Confirmation callback for deleting the whole post. On result "0" it shows loading and sends a
 * delete request carrying the post's feedId as a string. NewsDeleteResponse handles the reply and
 * hides the loading indicator.
 */
package com.alnolor.ui.activity.news;

import com.alnolor.api.DynamicIdRequest;
import com.alnolor.utils.DialogUtils;

class NewsDeleteConfirmCallback implements DialogUtils.DialogCallback {

	final NewsDetailClickListener listener;

	NewsDeleteConfirmCallback(NewsDetailClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCallBack(String result, String errorInfo, String no) {
		if (result.equals("0")) {
			listener.activity.showLoading();
			DynamicIdRequest dynamicIdRequest = new DynamicIdRequest(new NewsDeleteResponse(this));
			dynamicIdRequest.requestDynamic(listener.activity.newsInfo.feedId + "");
		}
	}
}
