/*
 * Routes the asynchronous replies for a post detail screen, keyed by msg.what, onto a
 * BrokeNewsDetailFragment, and writes that fragment's fields directly. The detail reply resets
 * paging to page one and fills comments, likes and counts, and it may start a comment load and a
 * fans request. The comment-list reply then merges pages into the same comments list, using the
 * pageNum and firstPage values the detail reply set. Replies for posting, deleting and claiming
 * update newsBean and the adapter in place, so newsBean must already hold a loaded post when they
 * arrive.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.model.EventBeanMessage;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

/**
 * Holds only the fragment reference; every case reads and writes its package-visible fields, and
 * the no-argument Handler constructor binds it to the Looper of the thread that creates it.
 */
class BrokeNewsDetailHandler extends Handler {

	final BrokeNewsDetailFragment fragment;

	BrokeNewsDetailHandler(BrokeNewsDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.share_dialog_response:
			// msg.obj is turned to text and parsed; 0, 1 and 2 each show their own toast, and any
			// other value shows nothing.
			switch (StringUtils.parseInt(msg.obj.toString())) {
			case 0:
				ToastUtils.showToast(fragment.context, "分享失败");
				break;
			case 1:
				ToastUtils.showToast(fragment.context, "分享成功");
				break;
			case 2:
				ToastUtils.showToast(fragment.context, "取消分享");
				break;
			}
			break;
		case 276: // 获取动态详情
			fragment.listView.onRefreshComplete();
			// Every detail reply restarts paging, so the next comment-list reply clears comments
			// and does not advance the page (see the comment-list case).
			fragment.pageNum = 1;
			fragment.firstPage = true;
			if (msg.obj != null) {
				fragment.newsBean = (BrokeNewsBean) msg.obj;
				// A missing sender or an empty sender uid is treated as a deleted post; the screen
				// closes and the case returns before anything below runs.
				if (fragment.newsBean.getSend_info() == null
						|| StringUtils.isEmpty(fragment.newsBean.getSend_info()
						.getRuid())) {
					ToastUtils.showToast(fragment.context,
							fragment.getString(R.string.broke_has_delete));
					fragment.getActivity().finish();
					return;
				}
				// comments is rebuilt from the embedded first page; when that page is missing or
				// empty, the list stays empty and newsBean's comment count is left as received.
				fragment.comments.clear();
				if (fragment.newsBean.getComm_info() != null
						&& fragment.newsBean.getComm_info().getCom_info().size() > 0) {
					fragment.comments.addAll(fragment.newsBean.getComm_info()
							.getCom_info());
					fragment.newsBean.setComments(fragment.newsBean
							.getComm_info().getComments());
				}
				if (fragment.newsBean.getLike_name_info() != null) {
					fragment.fansList = fragment.newsBean.getLike_name_info();
				}
				// Loading more comments needs a count that parses above zero; the sender test
				// repeats the one above and always holds here, because that branch returned
				// otherwise.
				if (StringUtils.parseInt(fragment.newsBean.getComments()) > 0
						&& fragment.newsBean.getSend_info() != null
						&& !StringUtils.isEmpty(fragment.newsBean
								.getSend_info().getRuid())) {
					fragment.loadMoreComments();
				}
				// The fans request needs a positive fans count and a non-empty post id; without
				// it, fansList keeps the like list set above or its earlier value.
				if (StringUtils.parseInt(fragment.newsBean.getFans()) > 0
						&& !StringUtils.isEmpty(fragment.newsBean.getBro_id())) {
					ServerRequests.requestCode293(fragment.handler,
							fragment.context, fragment.newsBean.getBro_id());
				}
				// Binding runs last so it sees the comments and fansList prepared above.
				fragment.bindNewsData();
			} else {
				// A null post counts as deleted only when arg1 is -1; any other arg1 leaves the
				// screen showing what it had.
				if (msg.arg1 == -1) {
					ToastUtils.showToast(fragment.context,
							fragment.getString(R.string.broke_has_delete));
					fragment.getActivity().finish();
				}
			}
			DialogUtils.dismissLoading();
			break;
		case 284: // 获取评论列表
			fragment.loadingComments = false;
			if (msg.obj != null) {
				// Page one replaces the list; later pages append to it.
				if (fragment.pageNum == 1)
					fragment.comments.clear();
				@SuppressWarnings("unchecked")
				ArrayList<BrokeNewsBean.CommentEntity> datas = (ArrayList<BrokeNewsBean.CommentEntity>) msg.obj;
				if (datas != null && datas.size() > 0) {
					// removeAll drops entries already shown, judged by the entity's equals, so an
					// overlapping page adds only new comments.
					datas.removeAll(fragment.comments);
					fragment.comments.addAll(datas);
					// pageNum moves only after the first list reply; e.g. after a detail reply
					// (pageNum 1, firstPage true) the first reply keeps 1, and the next non-empty
					// reply still sees 1, clears the list, then sets pageNum to 2.
					if (!fragment.firstPage) {
						fragment.pageNum++;
					}
				} else {
					// An empty or null batch updates the footer and leaves pageNum unchanged.
					fragment.updateFooterText();
				}
				fragment.commentAdapter.notifyDataSetChanged();
				fragment.firstPage = false;
			} else {
				fragment.updateFooterText();
			}
			break;
		case 282: // 回复评论
			DialogUtils.dismissLoading();
			if (msg.obj != null) {
				// Clearing replyComment and restoring the hint returns the input to plain
				// commenting.
				fragment.replyComment = null;
				fragment.inputMsgText.setHint("说点什么吧");
				BrokeNewsBean.CommentEntity newComment = (BrokeNewsBean.CommentEntity) msg.obj;
				fragment.comments.add(0, newComment);
				fragment.commentAdapter.notifyDataSetChanged();
				fragment.listView.getRefreshableView()
						.setSelection(fragment.comments.size());
				// The count is stored as text, so it is parsed, incremented and stored back; e.g.
				// "4" becomes "5".
				fragment.newsBean.setComments(""
						+ (StringUtils.parseInt(fragment.newsBean.getComments()) + 1));
				fragment.updateCommentCount();
			}
			break;
		case 280: // 删除动态
			// A null reply means failure; otherwise subscribers on the EventBus receive the
			// removed post's id before the screen closes.
			if (msg.obj == null) {
				ToastUtils.showToast(fragment.context, "删除失败");
				return;
			}
			EventBean bean = new EventBean();
			bean.setEventId(R.id.eventbus_broke_news_delete);
			bean.setBroId(fragment.newsBean.getBro_id());
			EventBus.getInstance().post(new EventBeanMessage(bean));

			fragment.getActivity().finish();
			break;
		case 292: // 认领动态
			DialogUtils.dismissLoading();
			// Any reply other than the exact string "true", null included, shows a toast and stops
			// here.
			if (msg.obj == null || !"true".equals((String) msg.obj)) {
				ToastUtils.showToast(fragment.context, "已发送申请");
				return;
			}
			// If the post's sender is the signed-in user, the claim completes at once with a
			// claimant built from UserSession and claim_status 2; otherwise claim_status becomes
			// 1.
			if (fragment.newsBean.getSend_info().getRuid()
					.equals("" + UserSession.getInstance().uid)) {
				BrokeNewsBean.CuidInfoEntity cuidInfo = new BrokeNewsBean.CuidInfoEntity();
				cuidInfo.setCuid("" + UserSession.getInstance().uid);
				cuidInfo.setSex(UserSession.getInstance().sex);
				cuidInfo.setNick(UserSession.getInstance().nick);
				cuidInfo.setAvatar(UserSession.getInstance().avatarUrl);
				cuidInfo.setStar(UserSession.getInstance().star + "");
				cuidInfo.setBirthday(UserSession.getInstance().birthday + "");
				fragment.newsBean.setCuid_info(cuidInfo);
				fragment.newsBean.setClaim_status(2);
				fragment.bindCuidInfo();
			} else {
				ToastUtils.showToast(fragment.context, "已申请");
				fragment.newsBean.setClaim_status(1);
			}
			break;
		case 298: // 删除评论
			if (msg.obj != null) {
				String cid = (String) msg.obj;
				// Only the first comment whose id, as text, equals cid is removed; an unknown id
				// changes nothing, the count included.
				for (int i = 0; i < fragment.comments.size(); i++) {
					if (cid.equals("" + fragment.comments.get(i).getId())) {
						fragment.comments.remove(i);
						int count = StringUtils
								.parseInt(fragment.newsBean.getComments());
						// The count never goes below zero; e.g. "0" stays "0".
						if (count > 0)
							count--;
						if (fragment.comments.size() <= 0) {
							fragment.updateFooterText();
						}
						fragment.newsBean.setComments("" + count);
						fragment.updateCommentCount();
						fragment.commentAdapter.notifyDataSetChanged();
						break;
					}
				}
			} else {
				ToastUtils.showToast(fragment.context, "删除失败，请稍后再试");
			}
			DialogUtils.dismissLoading();
			break;
		case 185: // 添加密友
			DialogUtils.dismissLoading();
			HttpResponse response = (HttpResponse) msg.obj;
			// Status 1 counts as sent and sets the claimant's friend state to 3; any other status
			// shows the server message.
			if (response.status == 1) {
				fragment.newsBean.getCuid_info().setFriend(3);
				fragment.addFriendBtn.setText("已申请");
				ToastUtils.showToast(fragment.context, "好友申请已发送，等待对方接受");
			} else {
				ToastUtils
						.showToast(fragment.context, "添加失败：" + response.message);
			}
			break;
		case 293: // 粉丝列表
			// A null reply leaves fansList as it was.
			if (msg.obj != null) {
				fragment.fansList = (BrokeNewsBean.FansListEntity) msg.obj;
				fragment.updateFansText();
			}
			break;
		}
	}
}
