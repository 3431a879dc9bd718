package com.alnolor.data.chat;

/**
 * 会话列表中的一个会话（单聊或群聊），存在本地聊天记录的会话表中
 */
public class ChatListItem {
    /**
     * 单聊为对方uid；群聊为群主uid
     */
    public String oid;
    /**
     * 群聊的群id，单聊为空
     */
    public String groupId;
    /**
     * 0 单聊，1 群聊
     */
    public int chatType;
    /**
     * 消息来源：0 会话列表同步，1 推送
     */
    public int sourceType;
    public String avatar;
    /**
     * 对方昵称（备注名）或群名
     */
    public String nick;
    public int sex;
    /**
     * 最后一条消息的时间（毫秒）
     */
    public String sendTime;
    /**
     * 最后一条消息的内容
     */
    public String content;
    /**
     * 服务器统计的未读数
     */
    public int newCount;
    /**
     * 群聊是否提醒
     */
    public int hint;
    /**
     * 会话状态
     */
    public int state;
}
