/*
 * Long-press handler for the comment list that turns a list row into a comment index. It offers a
 * delete confirmation only when the current user wrote that comment or owns the post.
 */
package com.alnolor.ui.activity.news;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.utils.UserSession;
import com.alnolor.utils.DialogUtils;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener {

	final NewsDetailActivity activity;

	CommentLongClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position,
	                               long id) {
		// Header rows come first in the ListView, so with one header a press on row 3 maps to
		// comment 2; pressing a header gives a negative index and is ignored.
		final int commentIndex = position - activity.commentListView.getHeaderViewsCount();
		if (commentIndex >= 0) {
			if (UserSession.user.uid == activity.newsInfo.comment.get(commentIndex).uid ||
					UserSession.user.uid == activity.newsInfo.uid) {
				DialogUtils.showConfirmDialog(activity.mContext, "删除评论", "确定删除该条评论？",
						new CommentDeleteCallback(this, commentIndex));
			}
		}
		// Returning true consumes the long press even when no dialog is shown.
		return true;
	}
}
