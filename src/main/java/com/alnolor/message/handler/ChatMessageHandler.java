package com.alnolor.message.handler;

import android.database.Cursor;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.event.EventBus;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.data.chat.ChatItem;
import com.alnolor.data.chat.ChatListDbManager;
import com.alnolor.data.chat.ChatListItem;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.utils.JsonUtils;
import com.alnolor.utils.StringUtils;

import org.json.JSONObject;

public class ChatMessageHandler extends MessageHandler {
    
    
    ChatListDbManager chatDao;
    ChatListItem chatListItem;
    //消息来源
    int sourceType = 1;
    
    @Override
    public ResponseMessage parse(JSONObject jsonObject) {
        boolean handled = false;
        int cmd = jsonObject.optInt("cmd");
        if (cmd == 128) {
            handled = handleDataPush(jsonObject);
        } else if (cmd == 332) {
            handled = handleMsgPush(jsonObject);
        }
        if (!handled) {
            return null;
        }
        return this;
    }
    
    private boolean handleMsgPush(JSONObject jsonObject) {
        boolean handled = false;
        /*头文件*/
        message = new ChatBean();
        message.cmd = jsonObject.optInt("cmd");
        JSONObject dataObject = jsonObject.optJSONObject("msg");
        long to = dataObject.optLong("to");
        if (to != UserSession.currentUser.uid) {
            return handled;
        }
        message.sex = jsonObject.optInt("sex", 0);
        message.fromUid = jsonObject.optLong("from");
        message.timer = jsonObject.optLong("timer");
        message.pushType = JsonUtils.getString(jsonObject, "pushtype");
        String chatMsg = JsonUtils.getString(dataObject, "chatmsg");
        
        chatDao = ChatManager.getInstance();
        message.avatar = JsonUtils.getString(dataObject, "avatar");
        message.fromNick = JsonUtils.getString(dataObject, "fromnick");
        message.sourceType = sourceType;
        JSONObject extObject = JsonUtils.getJsonObject(dataObject, "ext");
        if (extObject != null) {
            message.loveType = extObject.optInt("love", 1);
            if (message.loveType == 1) {
                message.loveType = 0;
            } else {
                message.loveType = 1;
            }
        }
        
        chatListItem = new ChatListItem();
        chatListItem.oid = message.fromUid + "";
        chatListItem.avatar = message.avatar;
        chatListItem.sex = message.sex;
        chatListItem.nick = message.fromNick;
        chatListItem.chatType = 0;
        chatListItem.state = 0;
        chatListItem.sourceType = sourceType;
        /*保存聊天记录*/
        int itemId = saveMessage(dataObject, message.timer);
        if (J_Application.chatActivities.containsKey(message.fromUid + "")) {
            ChatMainActivity chatMainActivity = (ChatMainActivity) J_Application.chatActivities.get(message.fromUid + "");
            if (chatMainActivity.getPageState() == 0) {
                chatMainActivity.onReceiveMessage(itemId);
                ServerRequests.requestCode197(message.fromUid + "", sourceType);
                return handled;
            }
        }
        
        if (itemId == -1) {
            return handled;
        }
        chatDao.checkChatUser(chatListItem.oid, sourceType);
        //查询未读消息
        int unReadCount = chatDao.getUnreadCount(chatListItem.oid, "", 0, sourceType);
        if (unReadCount > 1) {
            message.content = "[" + unReadCount + "条]" + chatMsg;
        } else {
            message.content = chatMsg;
        }
        EventBean bean = new EventBean();
        bean.setEventId(R.id.eventbus_anonymity_msg_count);
        bean.setObject(unReadCount);
        bean.setLoveType(message.loveType);
        bean.setUid(message.fromUid);
        EventBus.getInstance().post(new EventMessage(bean));
        
        ServerRequests.refreshWithNewHandler();
        handled = true;
        return handled;
    }
    
    private boolean handleDataPush(JSONObject jsonObject) {
        boolean handled = false;
        /*头文件*/
        message = new ChatBean();
        message.cmd = jsonObject.optInt("cmd");
        JSONObject dataObject = jsonObject.optJSONObject("data");
        long to = dataObject.optLong("to");
        if (to != UserSession.currentUser.uid) {
            return handled;
        }
        message.sex = dataObject.optInt("sex", 0);
        message.fromUid = dataObject.optLong("from");
        message.timer = dataObject.optLong("time");
        message.pushType = JsonUtils.getString(dataObject, "pushtype");
        String chatMsg = JsonUtils.getString(dataObject, "chatmsg");
        
        chatDao = ChatManager.getInstance();
        message.avatar = JsonUtils.getString(dataObject, "avatar");
        message.fromNick = JsonUtils.getString(dataObject, "fromnick");
        message.sourceType = sourceType;
        JSONObject extObject = JsonUtils.getJsonObject(dataObject, "ext");
        if (extObject != null) {
            message.loveType = extObject.optInt("love", 1);
            if (message.loveType == 1) {
                message.loveType = 0;
            } else {
                message.loveType = 1;
            }
        }
        
        chatListItem = new ChatListItem();
        chatListItem.oid = message.fromUid + "";
        chatListItem.avatar = message.avatar;
        chatListItem.sex = message.sex;
        chatListItem.nick = message.fromNick;
        chatListItem.chatType = 0;
        chatListItem.state = 0;
        chatListItem.sourceType = sourceType;
        /*保存聊天记录*/
        int itemId = saveMessage(dataObject, message.timer);
        if (J_Application.chatActivities.containsKey(message.fromUid + "")) {
            ChatMainActivity chatMainActivity = (ChatMainActivity) J_Application.chatActivities.get(message.fromUid + "");
            if (chatMainActivity.getPageState() == 0) {
                chatMainActivity.onReceiveMessage(itemId);
                ServerRequests.requestCode197(message.fromUid + "", sourceType);
                return handled;
            }
        }
        
        if (itemId == -1) {
            return handled;
        }
        chatDao.checkChatUser(chatListItem.oid, sourceType);
        //查询未读消息
        int unReadCount = chatDao.getUnreadCount(chatListItem.oid, "", 0, sourceType);
        if (unReadCount > 1) {
            message.content = "[" + unReadCount + "条]" + chatMsg;
        } else {
            message.content = chatMsg;
        }
        EventBean bean = new EventBean();
        bean.setEventId(R.id.eventbus_anonymity_msg_count);
        bean.setObject(unReadCount);
        bean.setLoveType(message.loveType);
        bean.setUid(message.fromUid);
        EventBus.getInstance().post(new EventMessage(bean));
        
        ServerRequests.refreshWithNewHandler();
        handled = true;
        return handled;
    }
    
    private int saveMessage(JSONObject dataObject, long timer) {
        ChatItem item = new ChatItem();
        String iid = JsonUtils.getString(dataObject, "iid");
        String from = JsonUtils.getString(dataObject, "from");
        int type = dataObject.optInt("msgtype");
        item.setIid(iid);
        item.setDirection(1);
        item.setStatus(1);
        item.setFromUid(from);
        item.setTime(timer + "000");
        item.setReadState(0);
        item.setSourceType(sourceType);
        //声音消息
        if (type == 2) {
            item.setContent(J_Application.instance.getString(R.string.voice_msg));
            JSONObject extObject = JsonUtils.getJsonObject(dataObject, "ext");
            int duration = extObject.optInt("dur");
            //声音地址
            String voice = JsonUtils.getString(extObject, "voice");
            item.setDuration(duration);
            item.setUrl(voice);
            item.setMimeType("audio/amr");
        }
        //聊天文本消息
        else if (type == 0) {
            item.setContent(JsonUtils.getString(dataObject, "chatmsg"));
            item.setMimeType("text/plain");
        }
        //小秘书消息
        else if (type == 6) {
            item.setContent(JsonUtils.getString(dataObject, "chatmsg"));
            item.setMimeType("secertary/text");
        }
        //漂流瓶消息
        else if (type == 7) {
            item.setContent(JsonUtils.getString(dataObject, "chatmsg"));
            item.setMimeType("driftBottle/text");
        }
        //图片消息
        else if (type == 3) {
            item.setContent(J_Application.instance.getString(R.string.image_msg));
            JSONObject extObject = JsonUtils.getJsonObject(dataObject, "ext");
            String pic0 = JsonUtils.getString(extObject, "pic0");
            String pic200 = JsonUtils.getString(extObject, "pic200");
            item.setPid(JsonUtils.getString(extObject, "pid"));
            item.setUrl(pic0);
            item.setThumbUrl(pic200);
            item.setMimeType("image/jpeg");
            int[] wh = StringUtils.getImageSize(pic200);
            item.setWidth(wh[0]);
            item.setHeight(wh[1]);
        }
        //情书消息
        else if (type == 8) {
            item.setContent(JsonUtils.getString(dataObject, "chatmsg"));
            item.setMimeType("sincereWord/text");
            item.setSincereWord(dataObject.optString("ext"));
        }
        //情书回复
        else if (type == 9) {
            item.setContent(JsonUtils.getString(dataObject, "chatmsg"));
            item.setMimeType("sincereWordAnswer/text");
            item.setSincereWordAnswer(dataObject.optString("ext"));
        } else {
            return -1;
        }
        
        if (StringUtils.isEmpty(iid)) {
            return -1;
        }
        if (StringUtils.toLong(iid) <= 0l) {
            return -1;
        }
        
        //操作数据库加入信息
        ChatItem olditem = chatDao.findChatItem(StringUtils.toLong(iid), 0);
        if (olditem == null) {
            item.setId(StringUtils.toInt(String.valueOf(chatDao.insertChatItem(item))));
        } else {
            item.setId(olditem.getId());
            chatDao.updateChatItem(item);
        }
        
        //判断此会话是否已存在
        Cursor cursor = chatDao.queryChatList(item.getChatId(), item.getGroupId(), item.getChatType(), sourceType);
        
        if (cursor.getCount() <= 0) {
            chatDao.insertChatListItem(chatListItem, "" + System.currentTimeMillis());
        }
        cursor.close();
        
        chatDao.updateLastMessage(item.getChatId(), item.getContent(), item.getMimeType(), item.getTime(), item.getChatType(), item.getGroupId(), sourceType);
        
        return item.getId();
    }
    
    
}
