/*
 * Message hub for the post detail screen: comment delete result 155, like 4112, send 4098, open
 * input 4097 or 4099, comment tap 8192, rebroadcast 4096. Messages 4097, 4099 and 8192 set
 * commentMode and replyTarget on the activity, and 4098 reads commentMode to call postComment for
 * mode 1 or replyComment for mode 2.
 */
package com.alnolor.ui.activity.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.DynamicOidRequest;

class NewsDetailHandler extends Handler {

	final NewsDetailActivity activity;

	NewsDetailHandler(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 155:
				HttpResponse httpResponse = (HttpResponse) msg.obj;
				if (httpResponse.code == 1) {
					// arg1 is the comment index; the comment is removed only on code 1, while
					// loading is dismissed either way.
					activity.newsInfo.comment.remove(msg.arg1);
					activity.newsInfo.commentCount--;
					activity.commentCountText.setText("" + activity.newsInfo.commentCount);
					// The list is handed to the adapter again before notifying so it draws the
					// current comments.
					activity.commentAdapter.setData(activity.newsInfo.comment);
					activity.commentAdapter.notifyDataSetChanged();
				}
				activity.dismissLoading();
				break;
			case 4112://点击了对应的赞
				int position = msg.arg1;
				activity.updateActionView((View) msg.obj, position);
				activity.refreshViews();
				break;
			case 4098:
				String comment = msg.obj.toString();
				if (activity.commentMode == 1) {
					NewsDetailActivity.postComment(activity, comment);
				} else if (activity.commentMode == 2) {
					activity.replyComment(comment);
				}
				break;
			case 4097: //点击评论对应的编辑框
				// Mode 1 with a null hint opens the input for a new top-level comment.
				activity.commentMode = 1;
				activity.showCommentInput(null);
				break;
			case 4099: //点击指定评论者的编辑框
				CommentInfoBean eachComment = (CommentInfoBean) msg.obj;
				activity.commentMode = 2;
				activity.replyTarget = eachComment;
				String commentingUser = "回复" + eachComment.nick + ":";
				activity.showCommentInput(commentingUser);
				break;
			case 8192:
				// The header count is added when scrolling so the selected row is the comment
				// itself: with one header, comment 3 selects row 4.
				int offset = activity.commentListView.getHeaderViewsCount();
				int curPosition = msg.arg1;
				if (curPosition >= 0) {
					// Replying is blocked only when replyLimited is 1 and both exemptions are 0,
					// and even then the post's owner can still reply.
					if (UserSession.user.replyLimited != 1 ||
							UserSession.user.replyExemption != 0 ||
							UserSession.user.replyExemptionExtra != 0 ||
							UserSession.user.uid == activity.newsInfo.uid) {
						CommentInfoBean eachComment2 = activity.newsInfo.comment.get(curPosition);
						activity.commentMode = 2;
						activity.replyTarget = eachComment2;
						String commentingUser2 = "回复" + eachComment2.nick + ":";
						activity.showCommentInput(commentingUser2);
						activity.commentListView.setSelection(offset + curPosition);
					}
				}
				break;
			case 4096://点击转发
				int curFeedId = activity.newsInfo.feedId;
				long curUserId = activity.newsInfo.uid;
				// For post types 500 and 501 the rebroadcast targets the relayed post and its
				// author instead of the shown post.
				if (activity.newsInfo.type == 500 ||
						activity.newsInfo.type == 501) {
					curFeedId = activity.newsInfo.relayFeedId;
					curUserId = activity.newsInfo.relayUid;
				}
				// The view, flag, people list and count are updated locally before the request;
				// the request is built with null and nothing here reacts to its reply.
				activity.updateActionView((View) msg.obj, 1);
				activity.newsInfo.is_rebroadcast = 1;
				LikeUserBean likeUserBean = new LikeUserBean();
				likeUserBean.uid = UserSession.user.uid;
				likeUserBean.nick = UserSession.user.nick;
				activity.newsInfo.rebroadcastPeople.add(likeUserBean);
				activity.newsInfo.rebroadcastCount = activity.newsInfo.rebroadcastCount + 1;
				activity.refreshViews();
				DynamicOidRequest dynamicOidRequest = new DynamicOidRequest(null);
				dynamicOidRequest.fetchDynamicOid(curFeedId, curUserId);
				break;
		}
	}
}
