/*
 * Parses a JSON array of conversations that arrives as case 189. Each element becomes a
 * ChatListItem that is saved through service.chatManager and also passed raw to
 * service.parseChatItem. After the loop, it broadcasts the stored unread count and a message-page
 * refresh. An absent obj or an empty array changes nothing and sends no broadcast.
 */
package com.alnolor.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.config.ActionNames;
import com.alnolor.data.chat.ChatListItem;
import com.alnolor.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChatListHandler extends Handler {

	ChatListHandler(UpdateChatUserListService updatechatuserlistservice) {
		service = updatechatuserlistservice;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 189:
			if (message.obj != null)
				try {
					JSONArray jsonarray = new JSONArray(message.obj.toString());
					if (jsonarray.length() > 0) {
						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject jsonobject = jsonarray.getJSONObject(i);
							ChatListItem chatitem = new ChatListItem();
							chatitem.oid = jsonobject.optString("oid");
							chatitem.groupId = jsonobject.optString("group_id");
							// 有group_id的是群聊，否则是单聊
							if (!StringUtils.isEmpty(chatitem.groupId)) {
								// chatType 1 means group and takes logo and title; 0 means single
								// chat and takes avatar and nick.
								chatitem.chatType = 1;
								chatitem.avatar = jsonobject.optString("logo");
								chatitem.nick = jsonobject.optString("title");
							} else {
								chatitem.chatType = 0;
								chatitem.avatar = jsonobject.optString("avatar");
								chatitem.nick = jsonobject.optString("nick");
							}
							int msgType = jsonobject.optInt("msgtype");
							// Appending "000" multiplies the time by 1000 as text, so "12" becomes
							// "12000"; a missing sendtime gives "000".
							chatitem.sendTime = (new StringBuilder()).append(
									jsonobject.optString("sendtime")).append(
									"000").toString();
							chatitem.state = 1;
							chatitem.newCount = jsonobject.optInt("newcount");
							// msgtype 2 and 4 show the voice label, 3 and 5 show the image label,
							// and the listed text types copy content; any other msgtype leaves
							// content unset here.
							switch (msgType) {
							default:
								break;

							case 2:
							case 4:
								chatitem.content = service
										.getString(R.string.voice_msg);
								break;

							case 0:
							case 1:
							case 6:
							case 7:
							case 8:
							case 9:
							case 10:
							case 11:
								chatitem.content = jsonobject.optString("content");
								break;

							case 3:
							case 5:
								chatitem.content = service.getString(R.string.image_msg);
								break;
							}

							if (chatitem != null && chatitem.sendTime != null) {
								service.chatManager.saveChatItem(
										chatitem, chatitem.sendTime);
							}
							service.parseChatItem(jsonobject);
						}

						// The unread count is read once, after every item in the batch has been
						// saved, rather than once per item.
						int unreadCount = service.chatManager
								.getUnreadCount(ActionNames.UNREAD_COUNT_KEY);
						Intent intent = new Intent();
						intent.setAction(ActionNames.ACTION_UNREAD_MSG_COUNT);
						intent.putExtra("count", unreadCount);
						StringUtils.sendBroadcast(intent);
						// 消息页按同步后的会话重新显示
						StringUtils.sendBroadcast(new Intent(ActionNames.ACTION_MESSAGE_REFRESH));
					}
				} catch (JSONException jsonexception) {
					// A malformed array or element stops the loop at that point; items already
					// saved stay saved and neither broadcast is sent.
					jsonexception.printStackTrace();
				}
			break;
		}
	}

	final UpdateChatUserListService service;
}
