package com.alnolor.data.chat;

/**
 * 消息页列表的一行：会话，或“我的群组”等固定行
 */
public class ChatEntry extends ChatListItem {
    /**
     * 行的第二行文字
     */
    public String summary;
}
