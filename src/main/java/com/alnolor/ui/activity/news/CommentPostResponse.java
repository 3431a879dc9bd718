/*
 * Response listener for posting a comment. On code 1 it builds a local CommentInfoBean from the
 * session user and the posted text, appends it, raises the count, marks is_comment and refreshes
 * the views. Other codes toast the server message, and the loading indicator is dismissed on
 * success, failure and network error.
 */
package com.alnolor.ui.activity.news;

import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.DefaultErrorListener;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

class CommentPostResponse extends DefaultErrorListener {

	final NewsDetailActivity activity;
	final String content;

	CommentPostResponse(NewsDetailActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onResponse(int what, Object result) {
		HttpResponse response = (HttpResponse) result;
		if (response.code == 1) {
			CommentInfoBean commentInfoBean = new CommentInfoBean();
			commentInfoBean.uid = UserSession.user.uid;
			commentInfoBean.nick = UserSession.user.nick;
			commentInfoBean.content = content;
			commentInfoBean.avatar = UserSession.user.avatarUrl;
			// Stored as whole seconds in a string: a clock reading of 1700000000123 ms becomes
			// "1700000000".
			commentInfoBean.time = (System.currentTimeMillis() / 1000) + "";
			// The server's data field is parsed with StringUtils.toInt and used as the new
			// comment's id.
			commentInfoBean.id = StringUtils.toInt(response.data);
			activity.newsInfo.comment.add(commentInfoBean);
			activity.newsInfo.commentCount++;
			activity.newsInfo.is_comment = 1;
			activity.refreshViews();
		} else {
			ToastUtils.showToast(activity.mContext, response.msg);
		}
		activity.dismissLoading();
	}

	@Override
	public void onError(int what, HashMap<String, Object> params) {
		// After the default error handling, the loading indicator still has to be dismissed or it
		// would stay on screen.
		super.onError(what, params);
		activity.dismissLoading();
	}
}
