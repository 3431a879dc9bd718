package com.alnolor.data.beans;

import com.alnolor.data.chat.ChatMessage;

/**
 * 小助手聊天的一条消息（保存在本地缓存里）
 */
public class AssistantMessage extends ChatMessage {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_RECOMMEND = 2;

    public int type = TYPE_TEXT;
    /** true 我发出的，false 小助手发来的 */
    public boolean send;
    public String content = "";
    /** 推荐的用户（TYPE_RECOMMEND） */
    public ChatRecommendUserBean user;
}
