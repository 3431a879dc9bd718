/*
 * Acts on the option picked in the dialog for the chat item at index.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.data.chat.ChatItem;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

class ChatMainCallbackListener implements DialogUtils.DialogCallback {

	final ChatMainActivity activity;
	final int index;

	ChatMainCallbackListener(ChatMainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onCallBack(String key, String value, String data) {

		// Key "1" copies that item's text to the clipboard, so index must still be valid in
		// chatItems.
		if (key.equals("1")) {
			// 复制
			ChatItem item = activity.chatItems.get(index);
			StringUtils.copyToClipboard(activity.mContext, item.getContent());
		} else if (key.equals("2")) {
			// 切换开关
			int playMode = (activity.voicePlayMode == 0) ? 1 : 0;
			DialogUtils.showLoadingDialog(activity.mContext, "加载中...");
			ServerRequests.requestCode224(activity.handler, activity.mContext, playMode);
		}
	}
}
