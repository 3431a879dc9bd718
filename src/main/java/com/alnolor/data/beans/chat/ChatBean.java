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

    /**
     * 推送的命令号
     */
    public int cmd;
    public String content;
    /**
     * 弹窗显示的内容（323、324）
     */
    public String popContent;
    /**
     * 推送时间（秒）
     */
    public long timer;
    public String pushType;
    /**
     * 发消息的人
     */
    public long fromUid;
    public String fromNick;
    public String avatar;
    public int sex;
    /**
     * 0 匿名（头像模糊显示），1 公开
     */
    public int loveType;
    /**
     * 消息来源：0 会话列表，1 推送
     */
    public int sourceType;
    public int groupId;
    /**
     * 系统消息的级别，5及以上显示系统图标
     */
    public int level;
    /**
     * 影响力提示（321）
     */
    public String influence;
}
