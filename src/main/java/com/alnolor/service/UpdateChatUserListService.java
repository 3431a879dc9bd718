/*
 * Fetches the recent chat list from the server and turns entries into ChatItem rows stored through
 * ChatListDbManager. onHandleIntent takes the manager and issues the first-page list request, with
 * a ChatListHandler bound to this service. parseChatItem converts one JSON entry and inserts or
 * updates its local row. parseChatItem reads chatManager, so onHandleIntent must have run first.
 */
package com.alnolor.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.alnolor.R;
import com.alnolor.config.ActionNames;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.SendSincereWordAnswerBean;
import com.alnolor.data.beans.SincereWordsBean;
import com.alnolor.data.chat.ChatItem;
import com.alnolor.data.chat.ChatListDbManager;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.JsonUtils;
import com.alnolor.utils.StringUtils;

import org.json.JSONObject;

/**
 * 更新新聊天过的UserList
 */
public class UpdateChatUserListService extends IntentService {

    private Gson gson = new Gson();

    private final Handler handler = new ChatListHandler(UpdateChatUserListService.this);
    ChatListDbManager chatManager;

    public UpdateChatUserListService() {
        super("com.alnolor.service.UpdateChatUserListService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        chatManager = ChatManager.getInstance();
        // Requests page 1 of ActionNames.MESSAGE_LIST_TYPE, with handler as the receiver of the
        // response.
        ServerRequests.requestCode189(1, ActionNames.MESSAGE_LIST_TYPE, handler, null);
    }

    /**
     * 将进入未读消息列表的Json转成ChatItem对象
     */
    final void parseChatItem(JSONObject tempItem) {
        ChatItem item = new ChatItem();

        String iid = JsonUtils.getString(tempItem, "iid");
        String oid = "";
        String sendTime = JsonUtils.getString(tempItem, "sendtime");
        String groupId;
        int chatType;
        // The presence of group_id alone marks a group entry. Such entries keep oid empty and
        // store the owner in the group-owner fields instead.
        if (tempItem.has("group_id")) {
            // 群组聊天
            groupId = JsonUtils.getString(tempItem, "group_id");

            String ownerId = JsonUtils.getString(tempItem, "oid");
            // The logged-in uid is turned into text by concatenation so it can be compared with
            // the JSON string; e.g. uid 42 matches oid "42" and gives type 2.
            if (ownerId.equals("" + UserSession.getInstance().uid)) {
                item.setType(2);
            } else {
                item.setType(1);
            }
            String groupOwnerName = JsonUtils.getString(tempItem, "nick");
            String groupOwnerAvatar = JsonUtils.getString(tempItem, "avatar");
            int groupOwnerSex = tempItem.optInt("sex", 0);
            //  群主uid
            item.setGroupOwnerId(ownerId);
            //  群主头像
            item.setGroupOwnerAvatar(groupOwnerAvatar);
            //  群主昵称
            item.setGroupOwnerName(groupOwnerName);
            //  群主性别
            item.setGroupOwnerSex(groupOwnerSex);
            // chatType 1 (group) or 0 (single) also picks the database row and the sincere-word
            // mime types below.
            chatType = 1;
        } else {
            oid = JsonUtils.getString(tempItem, "oid");
            // 普通记录
            item.setType(tempItem.optInt("type"));
            groupId = "";
            chatType = 0;
        }

        int msgType = tempItem.optInt("msgtype");


        item.setUid(iid);
        item.setReadStatus(1);
        item.setOid(oid);
        item.setGroupId(groupId);
        item.setChatType(chatType);
        // Appending three zeros turns a seconds value into milliseconds as text, e.g. sendtime 123
        // becomes 123000.
        item.setSendTime(sendTime + "000");


        // A msgtype not matched by any branch leaves content and mime type unset, yet the item is
        // still saved at the end.
        if (msgType == 2
                || msgType == 4) {
            // 语音聊天信息
            item.setContent(getString(R.string.voice_msg));
            JSONObject ext = JsonUtils.getJsonObject(tempItem, "ext");
            int voiceLength = ext.optInt("dur");
            String voiceUrl = JsonUtils.getString(ext, "voice");

            item.setVoiceDuration(voiceLength);
            item.setFileUrl(voiceUrl);
            item.setMimeType("audio/amr");

        } else if (msgType == 3
                || msgType == 5) {
            // 图片消息
            item.setContent(getString(R.string.image_msg));
            JSONObject ext = JsonUtils.getJsonObject(tempItem, "ext");
            String bigImage = JsonUtils.getString(ext, "pic0");

            String thumbImage = JsonUtils.getString(ext, "pic200");
            item.setPid(JsonUtils.getString(ext,"pid"));
            item.setFileUrl(bigImage);
            item.setThumbUrl(thumbImage);
            item.setMimeType("image/jpeg");
            // Width and height are read from the thumbnail URL text, as a two-element array.
            int[] whArray = StringUtils.parseImageSize(thumbImage);
            int width = whArray[0];
            int height = whArray[1];
            item.setWidth(width);
            item.setHeight(height);

        } else if (msgType == 0
                || msgType == 1) {
            // 普通文本
            item.setContent(tempItem.optString("content"));
            item.setMimeType("text/plain");
        } else if (msgType == 6) {
            // 秘书消息
            item.setContent(tempItem.optString("content"));
            item.setMimeType("secertary/text");

        } else if (msgType == 7) {
            // 漂流瓶
            item.setContent(tempItem.optString("content"));
            item.setMimeType("driftBottle/text");
        } else if (msgType == 8
                || msgType == 10) {
            //真心话
            SincereWordsBean.SwordEntity sword = gson.fromJson(tempItem.optString("ext"),
                    SincereWordsBean.SwordEntity.class);
            if (null == sword) {
                return;
            }
            item.setContent(sword.getDescription());

            item.setSwordExt(tempItem.optString("ext"));

            // Single chats record the chosen option only when isready is 1. Group chats get only
            // the group mime type.
            if (chatType == 0) {
                item.setMimeType("sincereWord/text");
                if (sword.getIsready() == 1) {
                    item.setSwordOption(sword.getMyoption());
                }
            } else if (chatType == 1) {
                item.setMimeType("groupSincereWord/text");

            }
        } else if (msgType == 9
                || msgType == 11) {
            //回答真心话

            SendSincereWordAnswerBean answer = gson.fromJson(tempItem.optString("ext"),
                    SendSincereWordAnswerBean.class);
            // A missing or empty ext drops the answer entry in the same way.
            if (null == answer) {
                return;
            }


            item.setContent(answer.getAns_description());

            if (msgType == 9) {
                item.setMimeType("sincereWordAnswer/text");

            } else if (msgType == 11) {
                item.setMimeType("groupSincereWordAnswer/text");

            }
            item.setAnswerExt(tempItem.optString("ext"));

            item.setSwordOption(answer.getIid());

            item.setSwordOption(answer.getOid());

            item.setAnswerUid(answer.getUid());
        }


        // Only an iid that is non-empty and parses above zero is stored; other entries are built
        // and then discarded.
        if (!StringUtils.isEmpty(iid)) {
            if (StringUtils.toLong(iid) > 0) {
                // 判断是否有此用户 --- 无 则插入此用户 || 有此用户的聊天记录--无 则插入 || 有 则插入并更新
                ChatItem saved = chatManager.getChatItem(StringUtils.toLong(iid), chatType);
                if (saved == null) {
                    // The row id returned by insertChatItem is converted through String.valueOf
                    // and StringUtils.toInt into the item's int id.
                    item.setId(StringUtils.toInt(String.valueOf(chatManager.insertChatItem(item))));
                } else {
                    // Reusing the saved id makes updateChatItem overwrite that row with the fresh
                    // fields.
                    item.setId(saved.getId());
                    chatManager.updateChatItem(item);
                }
            }
        }


    }

}
