/*
 * Reacts to messages posted to the chat-list screen's handler, reading and writing the owning
 * activity's fields directly: its chat entries, selected index, page counter, first-load flag,
 * list view and chat DAO. Code 166 carries a friend count and leads either to NoFriendsActivity
 * or, by way of code 162, to AddGroupMemebersActivity. Code 192 removes the selected conversation
 * from the list and the local database. Code 189 carries a JSON page of conversations that is
 * saved and shown. Codes not listed are ignored.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.R;
import com.alnolor.data.chat.ChatListItem;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.find.NoFriendsActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own, so it must be built with a non-null activity, which every case
 * dereferences.
 */
class MessageMainHandler extends Handler {
    final MessageMainActivity mainActivity;

    MessageMainHandler(MessageMainActivity messagemainactivity) {
        super();
        mainActivity = messagemainactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 166:
                // The count arrives as text in message.obj; zero or a negative value takes the
                // first branch.
                int friendCount = StringUtils.toInt(message.obj.toString());
                if (friendCount <= 0) {
                    DialogUtils.dismissDialog();
                    // Clearing the cache makes the next positive count load the friend list from
                    // the server instead of reusing the old one.
                    UserSession.setFriendsCache("");
                    Intent intent = new Intent(mainActivity.mContext, NoFriendsActivity.class);
                    mainActivity.startActivity(intent);
                } else {
                    // No cached friend list yet: load it first, otherwise go straight on
                    if (StringUtils.isEmpty(UserSession.getFriendsCache())) {
                        ServerRequests.requestCode162Flagged((new StringBuilder()).append(UserSession.getInstance().uid).toString(), mainActivity.handler, mainActivity.mContext, 0, 2, 0, friendCount, true);
                    } else {
                        mainActivity.handler.sendEmptyMessage(162);
                    }
                    // The count is stored in both sub-branches, after the request or message has
                    // been started.
                    UserSession.setFriendsCount(friendCount);
                }
                break;

            case 192:
                DialogUtils.dismissDialog();
                // All three fields come from the entry at selectedIndex, which must be a valid
                // position when this message arrives, or get throws.
                String oid = mainActivity.chatEntries.get(mainActivity.selectedIndex).oid;
                String groupId = mainActivity.chatEntries.get(mainActivity.selectedIndex).groupId;
                int chatType = mainActivity.chatEntries.get(mainActivity.selectedIndex).chatType;
                // && binds tighter than ||, so this reads: a group chat (type 1) with a group id,
                // or a one-to-one chat (type 0) with an oid; any other combination leaves the list
                // and database untouched.
                if (!StringUtils.isEmpty(groupId) && chatType == 1 || !StringUtils.isEmpty(oid) && chatType == 0) {
                    if (chatType == 1) {
                        // Only group conversations send this extra server request before the local
                        // removal.
                        ServerRequests.requestCode198(groupId);
                    }
                    // The entry leaves the in-memory list even when the database holds no matching
                    // rows; selectedIndex is reset only when rows were deleted.
                    mainActivity.chatEntries.remove(mainActivity.selectedIndex);
                    if (mainActivity.chatDao.countChats(oid, groupId, chatType, 0) > 0) {
                        mainActivity.chatDao.deleteChats(oid, groupId, chatType, 0);
                        mainActivity.selectedIndex = -1;
                    }
                    mainActivity.adapter.notifyDataSetChanged();
                    ((MainBoxActivity) mainActivity.getParent()).updateBadge(1);
                }
                break;

            case 189:
                // With no payload the list stops refreshing and keeps pull-from-end enabled; arg1
                // below zero picks the fixed toast text, any other value the network error string,
                // and the early return skips the badge update.
                if (message.obj == null) {
                    mainActivity.listView.onRefreshComplete(); mainActivity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    if (message.arg1 < 0) {
                        ToastUtils.showToast(mainActivity.mContext, "\u8BF7\u6C42\u5931\u8D25");
                    } else {
                        ToastUtils.showToast(mainActivity.mContext, mainActivity.getString(R.string.network_error));
                    }
                    return;
                }
                try {
                    JSONArray jsonarray = new JSONArray(message.obj.toString());
                    if (jsonarray.length() > 0) {
                        // page advances once per non-empty page, not once per row.
                        mainActivity.page++;
                        int index = 0;
                        while (index < jsonarray.length()) {
                            JSONObject jsonobject = jsonarray.getJSONObject(index);
                            ChatListItem chatlistitem = new ChatListItem();
                            chatlistitem.oid = jsonobject.optString("oid");
                            chatlistitem.groupId = jsonobject.optString("group_id");
                            // A non-empty group_id marks a group chat, whose avatar and name come
                            // from logo and title; otherwise avatar and nick are used.
                            if (!StringUtils.isEmpty(chatlistitem.groupId)) {
                                chatlistitem.chatType = 1;
                                chatlistitem.avatar = jsonobject.optString("logo");
                                chatlistitem.nick = jsonobject.optString("title");
                            } else {
                                chatlistitem.chatType = 0;
                                chatlistitem.avatar = jsonobject.optString("avatar");
                                chatlistitem.nick = jsonobject.optString("nick");
                            }
                            int msgType = jsonobject.optInt("msgtype");
                            // Appends three zeros to the sendtime text, scaling it by 1000 as a
                            // string: "12" becomes "12000"; a missing sendtime gives optString's
                            // empty default and so just "000".
                            chatlistitem.sendTime = (new StringBuilder()).append(jsonobject.optString("sendtime")).append("000").toString();
                            chatlistitem.state = 1;
                            chatlistitem.newCount = jsonobject.optInt("newcount");
                            if (chatlistitem.chatType == 1) {
                                // hint defaults to 0 when absent and is never set for one-to-one
                                // chats.
                                chatlistitem.hint = jsonobject.optInt("hint", 0);
                            }
                            // Types 2 and 4 show the voice placeholder and 3 and 5 the image
                            // placeholder; the listed text types copy content, and any other type
                            // leaves content as ChatListItem initialises it.
                            switch (msgType) {
                                case 0:
                                case 1:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                    chatlistitem.content = jsonobject.optString("content");
                                    break;

                                case 2:
                                case 4:
                                    chatlistitem.content = mainActivity.getString(R.string.voice_msg);
                                    break;

                                case 3:
                                case 5:
                                    chatlistitem.content = mainActivity.getString(R.string.image_msg);
                                    break;
                            }
                            if (chatlistitem != null && chatlistitem.sendTime != null) {
                                // Each row is saved with its sendTime, then the raw JSON object is
                                // handed to cacheChatInfo.
                                mainActivity.chatDao.saveChat(chatlistitem, chatlistitem.sendTime);
                            }
                            mainActivity.cacheChatInfo(jsonobject);
                            index++;
                        }
                        // Only the first non-empty page clears firstLoad and uses
                        // refreshChatList(true, false); later pages use (false, true).
                        if (mainActivity.firstLoad) {
                            mainActivity.firstLoad = false;
                            mainActivity.refreshChatList(true, false);
                        } else {
                            mainActivity.refreshChatList(false, true);
                        }
                        mainActivity.listView.onRefreshComplete(); mainActivity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    } else {
                        // An empty array disables pulling because no further rows came back.
                        mainActivity.listView.onRefreshComplete(); mainActivity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } catch (JSONException jsonexception) {
                    // A parse error also disables pulling; rows saved before the bad element stay
                    // saved, and page has already been advanced.
                    mainActivity.listView.onRefreshComplete(); mainActivity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    jsonexception.printStackTrace();
                }
                ((MainBoxActivity) mainActivity.getParent()).updateBadge(1);
                break;

            case 162:
                // Also sent by the 166 case when a friend list is already cached.
                DialogUtils.dismissDialog();
                Intent groupIntent = new Intent(mainActivity.mContext, AddGroupMemebersActivity.class);
                mainActivity.startActivity(groupIntent);
                break;
        }
    }
}
