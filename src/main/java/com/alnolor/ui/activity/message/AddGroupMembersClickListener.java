/*
 * Handles the taps on the add-members screen: a select-all toggle limited by the activity's member
 * cap, a back button, and a confirm button that sends the selection one of several ways depending
 * on activity.source. It reads and changes the activity's selectedMembers, allMembers and adapter
 * directly, so the list and each member's checked flag must change together. Server replies come
 * back through activity.handler, and group creation runs CreateGroupTask on a new thread.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

/**
 * Click listener for AddGroupMemebersActivity.
 */
class AddGroupMembersClickListener implements View.OnClickListener {

	final AddGroupMemebersActivity activity;

	AddGroupMembersClickListener(AddGroupMemebersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			// Works as a toggle: it clears every check when all members are selected or the cap is
			// already reached, and otherwise checks unchecked members in list order until the cap.
			// With maxCount 10 and existingCount 3, filling stops at 6 selected, because 6 + 3 + 1
			// = 10.
			case R.id.add_group_members_btn_all:
				// 全选
				if (activity.selectedMembers.size() == activity.allMembers.size() || activity.selectedMembers.size() + activity.existingCount + 1 >= activity.maxCount) {
					// 全部取消
					activity.selectedMembers.clear();
					for (int i = 0; i < activity.allMembers.size(); i++) {
						activity.allMembers.get(i).setChecked(false);
					}
					activity.adapter.notifyDataSetChanged();

				} else {
					// The cap is re-tested after each add, so selection can stop partway through
					// the list; members that are already checked are skipped, not added twice.
					for (int i = 0; i < activity.allMembers.size() && (activity.selectedMembers.size() + activity.existingCount + 1) < activity.maxCount; i++) {
						if (!activity.allMembers.get(i).isChecked()) {
							activity.allMembers.get(i).setChecked(true);
							activity.selectedMembers.add(activity.allMembers.get(i));
						}

					}
					activity.adapter.notifyDataSetChanged();
				}
				activity.updateSelectedCount();
				break;

			case R.id.titleLeftButton:
				activity.finish();
				break;
			case R.id.titleRightButton:
				// A null or empty source fails isEmpty first, so equals is never called on null
				// here.
				boolean isFromMarriageInvite = !StringUtils.isEmpty(activity.source) &&
						(activity.source.equals("profile_marriage_for_help") || activity.source.equals("profile_marriage_for_card"));//婚事相关的两个地方
				if (isFromMarriageInvite) {
					if (activity.selectedMembers.size() <= 0) {
						ToastUtils.showToast(activity.mContext, "请至少选择一位好友");
					} else {
						activity.showLoading();
						// for_help sends the selected members to the server, while for_card sends
						// no request and posts message 1000 straight to the handler.
						if (activity.source.equals("profile_marriage_for_help")) {
							ServerRequests.requestCode241(activity.selectedMembers, activity.mContext, activity.handler);
						} else if (activity.source.equals("profile_marriage_for_card")) {
							//名帖找亲友，这里不发送请求
							activity.handler.sendEmptyMessage(1000);
						}
					}
				} else {
					if (activity.selectedMembers.size() <= 0) {
						ToastUtils.showToast(activity.mContext, "请至少选择一位好友");
					} else {
						// This source adds members to the existing groupId; the uids are joined
						// with commas and no trailing comma, for example "5,8,13".
						if (activity.source.equals(GroupMembersActivity.class.toString())) {
							// 群成员界面添加群成员请求
							StringBuilder builder = new StringBuilder();
							for (int i = 0; i < activity.selectedMembers.size(); i++) {
								builder.append(activity.selectedMembers.get(i).getUid());
								if (i != activity.selectedMembers.size() - 1) {
									builder.append(",");
								}
							}
							DialogUtils.showLoadingDialog(activity.mContext, "加载中...");
							ServerRequests.requestCode184(builder.toString(), activity.groupId, activity.handler, activity.mContext);

						} else {
							// 创建群
							DialogUtils.showLoadingDialog(activity.mContext, "加载中...");
							// Any other source creates a new group, and the avatar work runs off
							// the UI thread.
							new Thread(new CreateGroupTask(this)).start();
						}
					}
				}
				break;
		}
	}
}
