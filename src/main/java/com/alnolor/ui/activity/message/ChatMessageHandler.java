/*
 * Runs on the chat screen's handler and applies server and local results to ChatMainActivity,
 * keyed by message.what. The codes cover the peer profile (101), group info (174) and send results
 * (134, 193, and the codes passed to updateSendResult). They also cover history pages (139, 196),
 * friend requests (185), message state (191), group exit (221), voice routing (223, 224) and
 * sincere words (266), plus the hide_keyboard and resend_msg requests posted by the listeners.
 * Each branch casts message.obj to the type its code carries, so a sender must supply that type or
 * the cast fails. Branches that change chatItems or send statuses call notifyDataSetChanged so the
 * rows redraw.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.SendSincereWordAnswerBean;
import com.alnolor.data.beans.SincereWordsBean;
import com.alnolor.data.chat.ChatItem;
import com.alnolor.data.chat.ChatListItem;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.message.model.ChatMessageBean;
import com.alnolor.net.model.ChatSendResultBean;
import com.alnolor.message.model.UserBean;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ChatMessageHandler extends Handler {
    final ChatMainActivity activity;

    ChatMessageHandler(ChatMainActivity chatmainactivity) {
        activity = chatmainactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what){
            case 101: {
                UserBean userbean = (UserBean)message.obj;
                ChatListItem chatlistitem = new ChatListItem();
                // When the bean has no user, nothing on screen changes, but the loading dialog is
                // still dismissed below.
                if (userbean.user != null) {
                    // The numeric uid becomes the session key as text, so 42 gives "42".
                    String uid = (new StringBuilder()).append("").append(userbean.user.uid).toString();
                    chatlistitem.oid = uid;
                    chatlistitem.avatar = userbean.user.avatarUrl;
                    chatlistitem.sex = userbean.user.sex;
                    // A non-empty remarkName takes priority over the user's own nick, for the
                    // title and the session alike.
                    if (!StringUtils.isEmpty(userbean.user.remarkName))
                        chatlistitem.nick = userbean.user.remarkName;
                    else
                        chatlistitem.nick = userbean.user.nick;
                    // With no extraMessage, the bar shows only when the users are not friends and
                    // the login user has userType 1 or 3 with the matching peer check passing. Any
                    // other userType, such as 2, hides the bar and sets chatLimit to 0.
                    if (StringUtils.isEmpty(activity.extraMessage)) {
                        // The add-friend bar is never shown for the two fixed accounts
                        if (userbean.user.isFriend != 1 && (activity.loginUser.userType == 1 && !activity.targetUid.equals("1114450") || activity.loginUser.userType == 3 && !activity.targetUid.equals("29645860"))) {
                            activity.addFriendBar.setVisibility(View.VISIBLE);
                            activity.chatAdapter.setChatLimit(userbean.user.chatLimit);
                        } else {
                            activity.addFriendBar.setVisibility(View.GONE);
                            activity.chatAdapter.setChatLimit(0L);
                        }
                    } else {
                        // On this path the session state is set to 3. The bar is only ever made
                        // visible, never hidden, and chatLimit is left unchanged.
                        activity.chatManager.updateSessionState(activity.targetUid, null, 3, activity.myUid);
                        if (userbean.user.isFriend != 1) {
                            activity.addFriendBar.setVisibility(View.VISIBLE);
                            ChatMainActivity.saveStrangerSession(activity, chatlistitem.oid, chatlistitem.nick, chatlistitem.sex);
                        }
                    }
                    // chatListItem is replaced and the session info is stored under the peer uid.
                    // The adapter receives the peer's and own identity before the refresh so the
                    // rows draw with them.
                    chatlistitem.chatType = activity.chatType;
                    activity.titleCenter.setText(chatlistitem.nick);
                    activity.chatListItem = chatlistitem;
                    activity.chatManager.updateSessionInfo(chatlistitem.oid, chatlistitem.avatar, activity.chatType, chatlistitem.nick, activity.myUid);
                    activity.chatAdapter.setPeerInfo(chatlistitem.avatar, chatlistitem.nick, chatlistitem.sex, activity.myUid, activity.myAvatar);
                    activity.chatAdapter.notifyDataSetChanged();
                    // Province and city are joined by one space. A null part appears as "null",
                    // since StringBuilder appends it that way.
                    String location = (new StringBuilder()).append(userbean.user.province).append(" ").append(userbean.user.city).toString();
                    activity.addFriendInfo.setText(location);
                    activity.addFriendNick.setText(chatlistitem.nick);
                    // The sex-based default avatar serves both as the placeholder and as the error
                    // image.
                    int avatarRes = AvatarUtils.getDefaultAvatar(chatlistitem.sex);
                    ImageLoaderManager.getInstance().displayImage(activity.mContext, chatlistitem.avatar, activity.addFriendAvatar, avatarRes, avatarRes);
                }
                DialogUtils.dismissLoading();
                break;
            }
            case 134:
                // A non-zero arg1 means obj is the Long send time of a failed message, which is
                // marked 2101. A zero arg1 means obj is a ChatSendResultBean.
                if (message.arg1 != 0) {
                    long time = ((Long)message.obj).longValue();
                    activity.updateMessageStatus(time, 2101, null, null);
                } else {
                    ChatSendResultBean resultbean = (ChatSendResultBean)message.obj;
                    if (resultbean != null) {
                        // Success needs msgType 1, status 1 and the success retCode together, and
                        // only then is onMessageSent called. Anything else goes to handleSendError
                        // and status 2101, the status that resend_msg checks for.
                        if (resultbean.msgType == 1 && resultbean.status == 1 && "CMI_AJAX_RET_CODE_SUCC".equals(resultbean.retCode)) {
                            activity.updateMessageStatus(resultbean.time, 1, resultbean.avatar, resultbean.text);
                            activity.onMessageSent();
                        } else {
                            activity.handleSendError(resultbean.msgType);
                            activity.updateMessageStatus(resultbean.time, 2101, null, null);
                        }
                    }
                }
                activity.chatAdapter.notifyDataSetChanged();
                break;
            case 139:
            case 196:
                // On the first load only, the paging state is reset to lastMessageTime 0 and
                // loadingMore false before the merge. firstLoad is cleared so later pages skip the
                // reset.
                if (activity.firstLoad) {
                    activity.firstLoad = false;
                    activity.lastMessageTime = 0L;
                    activity.loadingMore = false;
                }
                ChatMainActivity.mergeHistory(activity, message.obj);
                break;
            case 149:
            case 150:
            case 194:
            case 195:
            case 269:
            case 270:
            case 271:
            case 272: {
                // These eight codes share one path: obj is a result string and arg1 an error code,
                // both handed to updateSendResult. It returns without refreshing the adapter here.
                String result = (String)message.obj;
                int error = message.arg1;
                ChatMainActivity.updateSendResult(activity, result, error);
                return;
            }
            case 174:
                 try {
                    // obj's toString is parsed as JSON. A missing shownick gives 0, and a missing
                    // title or logo gives an empty string through optString.
                    JSONObject jsonobject = new JSONObject(message.obj.toString());
                    String title = jsonobject.optString("title");
                    activity.showNick = jsonobject.optInt("shownick", 0);
                    activity.chatAdapter.setShowNick(activity.showNick);
                    ChatListItem groupItem = new ChatListItem();
                    groupItem.avatar = jsonobject.optString("logo");
                    groupItem.nick = title;
                    groupItem.chatType = activity.chatType;
                    // The group session is keyed by groupId as text, while a private chat is keyed
                    // by the peer uid. On a JSON error, the title and chatListItem stay unchanged.
                    groupItem.groupId = (new StringBuilder()).append("").append(activity.groupId).toString();
                    activity.titleCenter.setText(groupItem.nick);
                    activity.chatListItem = groupItem;
                    activity.chatManager.updateSessionInfo(groupItem.groupId, groupItem.avatar, activity.chatType, groupItem.nick, activity.myUid);
                    return;
                } catch (JSONException jsonexception) {
                    jsonexception.printStackTrace();
                    return;
                } 
            case 185: {
                DialogUtils.dismissLoading(); 
                HttpResponse response = (HttpResponse)message.obj;
                // Code 1 disables the button so the request cannot be sent twice. Any other code
                // shows the server's msg in a toast and leaves the button enabled.
                if (response.code == 1) {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.had_send_request_waiting));
                    activity.addFriendButton.setText(R.string.had_applied);
                    activity.addFriendButton.setEnabled(false);
                }else{
                    ToastUtils.showToast(activity.mContext,activity.getString(R.string.add_fail,response.msg));
                }
                break;
            }
            case 191: {
                int msgId = message.arg1;
                int state = message.arg2;

                // A linear search by msgId updates only the first match. With no match, nothing
                // changes but the list is refreshed anyway.
                for (int l = 0; l < activity.chatItems.size(); l++) {
                    if (activity.chatItems.get(l).getMsgId() == msgId) {
                        activity.chatItems.get(l).setState(state);
                        break;
                    }
                }
                activity.chatAdapter.notifyDataSetChanged();
                break;
            }
            case 193:
                // Same shape as case 134, but the success object is a ChatMessageBean, and success
                // does not call onMessageSent.
                if (message.arg1 != 0) {
                    long time = ((Long)message.obj).longValue();
                    activity.updateMessageStatus(time, 2101, null, null);
                } else {
                    ChatMessageBean chatmessagebean = (ChatMessageBean)message.obj;
                    if (chatmessagebean != null) {
                        if (chatmessagebean.msgType == 1 && chatmessagebean.status == 1 && "CMI_AJAX_RET_CODE_SUCC".equals(chatmessagebean.retCode))
                            activity.updateMessageStatus(chatmessagebean.time, 1, chatmessagebean.avatar, chatmessagebean.text);
                        else {
                            activity.handleSendError(chatmessagebean.msgType);
                            activity.updateMessageStatus(chatmessagebean.time, 2101, null, null);
                        }
                    }
                }
               activity.chatAdapter.notifyDataSetChanged();
                break;
            case 221:
                // Only a null obj leads to exit: the broadcast is sent, GroupEventReceiver
                // finishes on the same action, and this screen finishes. A non-null obj does
                // nothing.
                if (message.obj == null) {
                    Intent intent = new Intent(
                            "com.android.friendly.message.exit.group");
                    intent.putExtra("group_id", "" + activity.groupId);
                    StringUtils.sendBroadcast(intent);
                    activity.finish();
                }
                break;
            case 223:
            case 224:
                DialogUtils.dismissLoading();
                // Mode 1 routes audio to the earpiece in call mode, and any other value goes to
                // the speaker in normal mode. ProximitySensorListener switches the routing only
                // while the mode is 0.
                activity.voicePlayMode = ((Integer) message.obj).intValue();
                if (activity.voicePlayMode == 1) {
                    activity.audioManager.setMode(AudioManager.MODE_IN_CALL);
                    activity.audioManager.setSpeakerphoneOn(false);
                } else {
                    activity.audioManager.setMode(AudioManager.MODE_NORMAL);
                    activity.audioManager.setSpeakerphoneOn(true);
                }
                activity.chatAdapter.setVoiceMode(activity.voicePlayMode);
                break;
            case 266: {
                SincereWordsBean sincereWords = (SincereWordsBean)message.obj;
                DialogUtils.dismissLoading();
                  // A null bean or an empty list shows a toast instead of the dialog. getSword()
                  // must not return null.
                  if (sincereWords == null || sincereWords.getSword().size() == 0)
                     ToastUtils.showToast(activity.mContext,activity.getString(R.string.no_sincere_words));
                 else{
                      activity.sincereWordsDialog.show(activity.getSupportFragmentManager(), activity.sincereWordsDialog.getClass().getSimpleName());
                   }
                 break;   
            }
            case R.id.hide_keyboard:
                StringUtils.hideKeyboard(activity.mContext, activity.contentView);
                // The face panel is hidden only when it exists and is showing.
                if (activity.faceView != null && activity.faceView.getFaceLayerShowStatus())
                    activity.faceView.hideFaceView();
                break;
            case R.id.resend_msg: {
                // obj is the list index of the tapped item, and only items with status 2101 are
                // retried.
                int index = ((Integer) message.obj).intValue();
                    ChatItem chatitem = activity.chatItems.get(index);
                    if (chatitem.getSendStatus() == 2101) {
                        String msgId = String.valueOf(chatitem.getMsgId());
                        String content = chatitem.getContent();
                        if (!TextUtils.isEmpty(msgId)) {
                            if (!TextUtils.isEmpty(content)) {
                                activity.removeFailedMessage(msgId, index);
                                // removeFailedMessage runs before the type check, so an item whose
                                // mimeType matches none of these branches is removed and not sent
                                // again. Image and voice resends pass true as the last argument.
                                if (chatitem.getMimeType().equals("text/plain"))
                                    ChatMainActivity.sendTextMessage(activity, content);
                                else if (chatitem.getMimeType().equals("image/jpeg"))
                                    ChatMainActivity.sendImageMessage(activity, chatitem.getFilePath(), true);
                                else if (chatitem.getMimeType().equals("audio/amr"))
                                    ChatMainActivity.sendVoiceFile(activity, chatitem.getDuration(), chatitem.getFilePath(), true);
                                else if (chatitem.getMimeType().equals("sincereWord/text") || chatitem.getMimeType().equals("groupSincereWord/text")) {
                                    // Sincere words and their answers are resent by deserializing
                                    // the JSON kept on the item with activity.gson.
                                    SincereWordsBean.SwordEntity sword=activity.gson.fromJson(chatitem.getSwordJson(), SincereWordsBean.SwordEntity.class);
                                    ChatMainActivity.sendSincereWord(activity, sword);
                                }else if(chatitem.getMimeType().equals("sincereWordAnswer/text") || chatitem.getMimeType().equals("groupSincereWordAnswer/text")){
                                    SendSincereWordAnswerBean answer=activity.gson.fromJson(chatitem.getAnswerJson(),SendSincereWordAnswerBean.class);
                                    ChatMainActivity.sendSincereWordAnswer(activity, answer);
                                }
                            }
                        }
                    }
                break;
            }
            default:
                break;
        }
    }
}
