package com.alnolor.ui.activity.news;

import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;

/**
 * 回复评论的结果：和评论一样加到本地，再记下回复的是谁
 */
class ReplyPostResponse extends CommentPostResponse {

	final CommentInfoBean target;

	ReplyPostResponse(NewsDetailActivity activity, String content, CommentInfoBean target) {
		super(activity, content);
		this.target = target;
	}

	@Override
	public void onResponse(int what, Object result) {
		super.onResponse(what, result);
		if (((HttpResponse) result).code == 1) {
			CommentInfoBean reply = activity.newsInfo.comment.get(activity.newsInfo.comment.size() - 1);
			reply.replyId = target.id;
			reply.replyUid = target.uid;
			reply.replyNick = target.nick;
			reply.replySex = target.sex;
			reply.replyAvatar = target.avatar;
			activity.refreshViews();
		}
	}
}
