package com.alnolor.data.beans.group;

import java.io.Serializable;

/**
 * 群成员
 */
public class GroupMemberBean implements Serializable {
    public long uid;
    public String name = "";
    public int sex;
    public int marriage;
    public String avatar = "";
    public int mutualFriendsCount;
    /** 入群时间（秒） */
    public long joinTime;
}
