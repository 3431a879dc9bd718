/*
 * Confirmation callback that remembers which comment was long-pressed and, on result "0", asks
 * NewsDetailActivity to delete it using the listener's activity.
 */
package com.alnolor.ui.activity.news;

import com.alnolor.utils.DialogUtils;

class CommentDeleteCallback implements DialogUtils.DialogCallback{

	final CommentLongClickListener listener;
	/**
	 * Index into newsInfo.comment, already shifted past the list's header rows by
	 * CommentLongClickListener.
	 */
	final int position;

	CommentDeleteCallback(CommentLongClickListener listener, int position){
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onCallBack(String result, String errorInfo, String no) {
		if (result.equals("0")) {
			NewsDetailActivity.deleteComment(listener.activity, position);
		}
	}
}
