/*
 * Click handler for the post detail screen. Back hides the keyboard and input row, then finishes.
 * The relay nickname opens the relayed author's profile, and the right title button offers delete
 * on one's own post or a report dialog otherwise. The send button passes the typed text to the
 * handler as message 4098, where the current comment mode decides between posting and replying.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.dialog.ReportDialog;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

class NewsDetailClickListener implements View.OnClickListener {

	final NewsDetailActivity activity;

	NewsDetailClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.titleLeftButton:
				activity.hideSoftInput();
				activity.inputLayout.setVisibility(View.GONE);
				activity.finish();
				break;
			case R.id.newsRelayNick: //转发还有昵称数据
				Intent intentRelay = new Intent(activity.mContext, ProfileViewActivity.class);
				intentRelay.putExtra("uid", activity.newsInfo.relayUid);
				activity.startActivity(intentRelay);
				break;
			case R.id.titleRightButton: //点击三个点的右按钮
				if (activity.newsInfo.uid == UserSession.user.uid) {
					DialogUtils.showConfirmDialog(activity.mContext, "删除动态", "确定删除该动态？",
							new NewsDeleteConfirmCallback(this));
				} else {
					// The report targets the relayed post when relayFeedId is positive, else the
					// post itself: relayFeedId 0 with feedId 42 reports 42. The reported uid is
					// always the shown post's author.
					String feedId = "" + activity.newsInfo.relayFeedId;
					if (StringUtils.isEmpty(feedId) ||
							activity.newsInfo.relayFeedId <= 0) {
						feedId = "" + activity.newsInfo.feedId;
					}
					new ReportDialog(activity.mContext, R.style.dialog)
							.setReportType(3)
							.setReportUid("" + activity.newsInfo.uid)
							.setReportFid(feedId)
							.show();
				}
				break;
			case R.id.btn_setting_msg: //点击发送按钮
				// The text is read at click time and carried in msg.obj; NewsDetailHandler decides
				// what to do with it.
				String comment = activity.commentEdit.getText().toString();
				Message msg = activity.handler.obtainMessage();
				msg.what = 4098;
				msg.obj = comment;
				activity.handler.sendMessage(msg);
				break;
		}
	}
}
