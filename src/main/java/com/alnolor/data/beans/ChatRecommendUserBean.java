package com.alnolor.data.beans;

/**
 * 聊天推荐用户数据
 */
public class ChatRecommendUserBean {
    /**
     * uid
     */
    public String uid;
    /**
     * 性别
     */
    public int sex;
    /**
     * 昵称
     */
    public String nick;
    /**
     * 头像
     */
    public String avatars;
    /**
     * 婚姻状态
     */
    public String marriage;
    /**
     * 位置
     */
    public String location;

}
