package com.alnolor.data.beans;

/**
 * 系统消息：群组申请、邀请、移出、退出等通知
 */
public class SystemMsgInfoBean {
    public long id;
    public int type;
    /** 消息相关的用户 */
    public long uid;
    public String nick = "";
    public String avatar = "";
    public int sex;
    public String content = "";
    /** 时间（秒） */
    public long time;
    public int groupId;
}
