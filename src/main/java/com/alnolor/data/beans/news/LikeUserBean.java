package com.alnolor.data.beans.news;

import java.io.Serializable;

/**
 * 点赞/转发的用户
 */
public class LikeUserBean implements Serializable {

    public long uid;
    public String nick = "";
    public String nickname = "";
    public String uname = "";
    public String avatar = "";
    public String avatarUrl = "";
}
