package com.alnolor.data.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 本地聊天记录：会话表 chat_list 和消息表 chat_item，一个用户一个库。
 * 会话以 chat_id 区分：单聊为对方uid，群聊为群id。
 */
public class ChatListDbManager extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static final String SESSIONS = "chat_list";
    private static final String MESSAGES = "chat_item";

    final long ownerUid;

    ChatListDbManager(Context context, long ownerUid) {
        super(context, "chat_" + ownerUid + ".db", null, VERSION);
        this.ownerUid = ownerUid;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + SESSIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, chat_id TEXT,"
                + " oid TEXT, group_id TEXT, chat_type INTEGER, source_type INTEGER, avatar TEXT, nick TEXT,"
                + " sex INTEGER, send_time TEXT, content TEXT, mime_type TEXT, new_count INTEGER, hint INTEGER,"
                + " state INTEGER, group_flag INTEGER)");
        db.execSQL("CREATE TABLE " + MESSAGES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, iid TEXT, msg_id INTEGER,"
                + " chat_id TEXT, direction INTEGER, status INTEGER, from_uid TEXT, oid TEXT, group_id TEXT,"
                + " chat_type INTEGER, type INTEGER, group_owner_id TEXT, group_owner_avatar TEXT,"
                + " group_owner_name TEXT, group_owner_sex INTEGER, time TEXT, read_state INTEGER,"
                + " source_type INTEGER, content TEXT, mime_type TEXT, duration INTEGER, url TEXT, file_path TEXT,"
                + " thumb_url TEXT, pid TEXT, width INTEGER, height INTEGER, sword_ext TEXT, answer_ext TEXT,"
                + " sword_option INTEGER, answer_uid INTEGER)");
        db.execSQL("CREATE INDEX chat_item_chat ON " + MESSAGES + " (chat_id, chat_type)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String key(String chatId, String groupId, int chatType) {
        return chatType == 1 ? groupId : chatId;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    // ---------------- 会话 ----------------

    /**
     * 会话的记录；用完需 close
     */
    public Cursor queryChatList(String chatId, String groupId, int chatType, int sourceType) {
        return getReadableDatabase().query(SESSIONS, null, "chat_id=? AND chat_type=? AND source_type=?",
                new String[]{text(key(chatId, groupId, chatType)), "" + chatType, "" + sourceType}, null, null, null);
    }

    private ContentValues sessionValues(ChatListItem item) {
        ContentValues values = new ContentValues();
        values.put("chat_id", text(key(item.oid, item.groupId, item.chatType)));
        values.put("oid", text(item.oid));
        values.put("group_id", text(item.groupId));
        values.put("chat_type", item.chatType);
        values.put("source_type", item.sourceType);
        values.put("avatar", item.avatar);
        values.put("nick", item.nick);
        values.put("sex", item.sex);
        values.put("content", item.content);
        values.put("new_count", item.newCount);
        values.put("hint", item.hint);
        values.put("state", item.state);
        return values;
    }

    public long insertChatListItem(ChatListItem item, String time) {
        ContentValues values = sessionValues(item);
        values.put("send_time", item.sendTime != null ? item.sendTime : time);
        return getWritableDatabase().insert(SESSIONS, null, values);
    }

    /**
     * 有此会话时更新，否则新增
     */
    public void saveChatItem(ChatListItem item, String sendTime) {
        ContentValues values = sessionValues(item);
        values.put("send_time", sendTime);
        int rows = getWritableDatabase().update(SESSIONS, values, "chat_id=? AND chat_type=? AND source_type=?",
                new String[]{values.getAsString("chat_id"), "" + item.chatType, "" + item.sourceType});
        if (rows == 0) {
            getWritableDatabase().insert(SESSIONS, null, values);
        }
    }

    public void saveChat(ChatListItem item, String sendTime) {
        saveChatItem(item, sendTime);
    }

    public void updateLastMessage(String chatId, String content, String mimeType, String time, int chatType,
                                  String groupId, int sourceType) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("mime_type", mimeType);
        values.put("send_time", time);
        getWritableDatabase().update(SESSIONS, values, "chat_id=? AND chat_type=? AND source_type=?",
                new String[]{text(key(chatId, groupId, chatType)), "" + chatType, "" + sourceType});
    }

    public void updateGroupName(String groupId, String name, int chatType, int sourceType) {
        ContentValues values = new ContentValues();
        values.put("nick", name);
        getWritableDatabase().update(SESSIONS, values, "chat_id=? AND chat_type=? AND source_type=?",
                new String[]{text(groupId), "" + chatType, "" + sourceType});
    }

    /**
     * 会话的头像和名字（单聊id为对方uid，群聊为群id）
     */
    public void updateSessionInfo(String chatId, String avatar, int chatType, String nick, String myUid) {
        ContentValues values = new ContentValues();
        values.put("avatar", avatar);
        values.put("nick", nick);
        getWritableDatabase().update(SESSIONS, values, "chat_id=? AND chat_type=?",
                new String[]{text(chatId), "" + chatType});
    }

    public void updateSessionState(String uid, String groupId, int state, String myUid) {
        boolean group = groupId != null && groupId.length() > 0;
        ContentValues values = new ContentValues();
        values.put("state", state);
        getWritableDatabase().update(SESSIONS, values, "chat_id=? AND chat_type=?",
                new String[]{group ? groupId : text(uid), group ? "1" : "0"});
    }

    /**
     * 会话已读：列表同步记下的服务器未读数清零（各来源的这个会话）
     */
    public void clearNewCount(String oid, String groupId, int chatType) {
        ContentValues values = new ContentValues();
        values.put("new_count", 0);
        getWritableDatabase().update(SESSIONS, values, "chat_id=? AND chat_type=?",
                new String[]{text(key(oid, groupId, chatType)), "" + chatType});
    }

    public void setGroupFlag(String groupId, int flag) {
        ContentValues values = new ContentValues();
        values.put("group_flag", flag);
        getWritableDatabase().update(SESSIONS, values, "chat_id=? AND chat_type=1", new String[]{text(groupId)});
    }

    /**
     * 是否已有与此用户的会话
     */
    public boolean checkChatUser(String uid, int sourceType) {
        Cursor cursor = queryChatList(uid, "", 0, sourceType);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * 本地存的这个会话的行数（会话行和消息）
     */
    public int countChats(String oid, String groupId, int chatType, int sourceType) {
        String where = " WHERE chat_id=? AND chat_type=? AND source_type=?";
        String[] args = {text(key(oid, groupId, chatType)), "" + chatType, "" + sourceType};
        return count("SELECT COUNT(*) FROM " + MESSAGES + where, args) + count("SELECT COUNT(*) FROM " + SESSIONS + where, args);
    }

    /**
     * 删除会话和其中的消息
     */
    public void deleteChats(String oid, String groupId, int chatType, int sourceType) {
        String[] args = {text(key(oid, groupId, chatType)), "" + chatType, "" + sourceType};
        SQLiteDatabase db = getWritableDatabase();
        db.delete(MESSAGES, "chat_id=? AND chat_type=? AND source_type=?", args);
        db.delete(SESSIONS, "chat_id=? AND chat_type=? AND source_type=?", args);
    }

    // ---------------- 消息 ----------------

    private static ContentValues messageValues(ChatItem item) {
        ContentValues values = new ContentValues();
        values.put("iid", item.getIid());
        values.put("msg_id", item.getMsgId());
        values.put("chat_id", text(item.getChatId()));
        values.put("direction", item.getDirection());
        values.put("status", item.getStatus());
        values.put("from_uid", item.getFromUid());
        values.put("oid", item.getOid());
        values.put("group_id", item.getGroupId());
        values.put("chat_type", item.getChatType());
        values.put("type", item.getType());
        values.put("group_owner_id", item.getGroupOwnerId());
        values.put("group_owner_avatar", item.getGroupOwnerAvatar());
        values.put("group_owner_name", item.getGroupOwnerName());
        values.put("group_owner_sex", item.getGroupOwnerSex());
        values.put("time", item.getTime());
        values.put("read_state", item.getReadState());
        values.put("source_type", item.getSourceType());
        values.put("content", item.getContent());
        values.put("mime_type", item.getMimeType());
        values.put("duration", item.getDuration());
        values.put("url", item.getUrl());
        values.put("file_path", item.getFilePath());
        values.put("thumb_url", item.getThumbUrl());
        values.put("pid", item.getPid());
        values.put("width", item.getWidth());
        values.put("height", item.getHeight());
        values.put("sword_ext", item.getSincereWord());
        values.put("answer_ext", item.getSincereWordAnswer());
        values.put("sword_option", item.getSwordOption());
        values.put("answer_uid", item.getAnswerUid());
        return values;
    }

    private static ChatItem readItem(Cursor c) {
        ChatItem item = new ChatItem();
        item.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
        item.setIid(c.getString(c.getColumnIndexOrThrow("iid")));
        item.setMsgId(c.getInt(c.getColumnIndexOrThrow("msg_id")));
        item.setDirection(c.getInt(c.getColumnIndexOrThrow("direction")));
        item.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        item.setFromUid(c.getString(c.getColumnIndexOrThrow("from_uid")));
        item.setOid(c.getString(c.getColumnIndexOrThrow("oid")));
        item.setGroupId(c.getString(c.getColumnIndexOrThrow("group_id")));
        item.setChatType(c.getInt(c.getColumnIndexOrThrow("chat_type")));
        item.setType(c.getInt(c.getColumnIndexOrThrow("type")));
        item.setGroupOwnerId(c.getString(c.getColumnIndexOrThrow("group_owner_id")));
        item.setGroupOwnerAvatar(c.getString(c.getColumnIndexOrThrow("group_owner_avatar")));
        item.setGroupOwnerName(c.getString(c.getColumnIndexOrThrow("group_owner_name")));
        item.setGroupOwnerSex(c.getInt(c.getColumnIndexOrThrow("group_owner_sex")));
        item.setTime(c.getString(c.getColumnIndexOrThrow("time")));
        item.setReadState(c.getInt(c.getColumnIndexOrThrow("read_state")));
        item.setSourceType(c.getInt(c.getColumnIndexOrThrow("source_type")));
        item.setContent(c.getString(c.getColumnIndexOrThrow("content")));
        item.setMimeType(c.getString(c.getColumnIndexOrThrow("mime_type")));
        item.setDuration(c.getInt(c.getColumnIndexOrThrow("duration")));
        item.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
        item.setFilePath(c.getString(c.getColumnIndexOrThrow("file_path")));
        item.setThumbUrl(c.getString(c.getColumnIndexOrThrow("thumb_url")));
        item.setPid(c.getString(c.getColumnIndexOrThrow("pid")));
        item.setWidth(c.getInt(c.getColumnIndexOrThrow("width")));
        item.setHeight(c.getInt(c.getColumnIndexOrThrow("height")));
        item.setSincereWord(c.getString(c.getColumnIndexOrThrow("sword_ext")));
        item.setSincereWordAnswer(c.getString(c.getColumnIndexOrThrow("answer_ext")));
        item.setSwordOption(c.getInt(c.getColumnIndexOrThrow("sword_option")));
        item.setAnswerUid(c.getLong(c.getColumnIndexOrThrow("answer_uid")));
        return item;
    }

    /**
     * 按服务器消息id找本地消息，没有时为null
     */
    public ChatItem findChatItem(long iid, int chatType) {
        Cursor c = getReadableDatabase().query(MESSAGES, null, "iid=? AND chat_type=?",
                new String[]{"" + iid, "" + chatType}, null, null, null, "1");
        try {
            return c.moveToFirst() ? readItem(c) : null;
        } finally {
            c.close();
        }
    }

    public ChatItem getChatItem(long iid, int chatType) {
        return findChatItem(iid, chatType);
    }

    /**
     * @return 新记录的id，失败时为-1
     */
    public long insertChatItem(ChatItem item) {
        return getWritableDatabase().insert(MESSAGES, null, messageValues(item));
    }

    public void updateChatItem(ChatItem item) {
        getWritableDatabase().update(MESSAGES, messageValues(item), "_id=?", new String[]{"" + item.getId()});
    }

    public void deleteChatItem(int id) {
        getWritableDatabase().delete(MESSAGES, "_id=?", new String[]{"" + id});
    }

    /**
     * 会话中id小于beforeId（为0时从最新的起）的最多limit条消息，按id从旧到新。
     * 群聊按chatId（群id），单聊按otherUid（对方uid）；sourceType小于0时不分来源。
     */
    public ArrayList<ChatItem> queryHistory(String chatId, long beforeId, int limit, int chatType, String otherUid,
                                            int sourceType) {
        StringBuilder where = new StringBuilder("chat_id=? AND chat_type=?");
        ArrayList<String> args = new ArrayList<String>();
        args.add(text(chatType == 1 ? chatId : otherUid));
        args.add("" + chatType);
        if (beforeId > 0) {
            where.append(" AND _id<?");
            args.add("" + beforeId);
        }
        if (sourceType >= 0) {
            where.append(" AND source_type=?");
            args.add("" + sourceType);
        }
        Cursor c = getReadableDatabase().query(MESSAGES, null, where.toString(), args.toArray(new String[0]),
                null, null, "_id DESC", "" + limit);
        ArrayList<ChatItem> items = new ArrayList<ChatItem>();
        try {
            while (c.moveToNext()) {
                items.add(readItem(c));
            }
        } finally {
            c.close();
        }
        Collections.reverse(items);
        return items;
    }

    /**
     * 会话中未读的消息数
     */
    public int getUnreadCount(String uid, String groupId, int chatType, int sourceType) {
        return count("SELECT COUNT(*) FROM " + MESSAGES
                        + " WHERE chat_id=? AND chat_type=? AND source_type=? AND read_state=0",
                text(key(uid, groupId, chatType)), "" + chatType, "" + sourceType);
    }

    /**
     * 全部未读数：各会话中服务器统计的未读数，加上推送来的未读消息
     *
     * @param key 统计项（ActionNames.UNREAD_COUNT_KEY）
     */
    public int getUnreadCount(String key) {
        return count("SELECT IFNULL(SUM(new_count),0) FROM " + SESSIONS)
                + count("SELECT COUNT(*) FROM " + MESSAGES + " WHERE read_state=0");
    }

    private int count(String sql, String... args) {
        Cursor c = getReadableDatabase().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
