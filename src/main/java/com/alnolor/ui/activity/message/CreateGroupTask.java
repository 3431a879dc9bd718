/*
 * Creates a new group off the UI thread. It builds a cover image from the current user's avatar
 * and those of the first three selected members, makes a group name from the member names, and
 * sends the create request. If no image URL comes back, it posts HideLoadingTask to the activity's
 * handler to close the loading dialog.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class CreateGroupTask implements Runnable {

	final AddGroupMembersClickListener listener;

	CreateGroupTask(AddGroupMembersClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {

		ArrayList<String> avatars = new ArrayList<String>();
		avatars.add(UserSession.accountInfo.avatarUrl);
		for (int i = 0; i < listener.activity.selectedMembers.size(); i++) {
			// At most four avatars are used in total.
			if (i < 3) {
				avatars.add(listener.activity.selectedMembers.get(i).getAvatar());
			}
		}
		String url = StringUtils.createGroupAvatar(avatars, listener.activity.mContext);
		if (!StringUtils.isEmpty(url)) {
			StringBuilder name = new StringBuilder();
			StringBuilder uid = new StringBuilder();
			for (int i = 0; i < listener.activity.selectedMembers.size(); i++) {
				name.append(listener.activity.selectedMembers.get(i).getName());
				uid.append(listener.activity.selectedMembers.get(i).getUid());
				if (i != listener.activity.selectedMembers.size() - 1) {
					name.append("、");
					uid.append(",");
				}
			}
			// Names are joined with "、"; past 14 characters the name is cut to 11 plus "...", so a
			// 20-character name becomes 14.
			if (name.length() > 14) {
				listener.activity.groupName = name.substring(0, 11) + "...";
			} else {
				listener.activity.groupName = name.toString();
			}
			// 封面图URL和群名称以及用户UID列表，多个用户上传逗号分隔
			ServerRequests.requestCode180(url, listener.activity.groupName, uid.toString(), listener.activity.handler, listener.activity.mContext);
		} else {
			// 隐藏加载框
			listener.activity.handler.post(new HideLoadingTask(this));
		}
	}
}
