package com.alnolor.data.beans.chat;

import java.io.Serializable;

/**
 * 推送来的新消息提醒。
 */
public class ChatBean implements Serializable {
    /**
     * 未读消息数
     */
    public int count;
    /**
     * 提醒的过期时间（毫秒）
     */
    public long expireTime;
}
