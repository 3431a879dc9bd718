package com.alnolor.data.beans;

import java.util.ArrayList;

/**
 * 猜你喜欢的用户信息
 */
public class ULikeUserinfoBean {
    public long uid;
    public String nickName;
    public String avatar;
    public String birth;
    public int star;
    public String starName;
    public int sex;
    public ArrayList<TagsInfoBean> allTags = new ArrayList<>();
    /**
     * 是否互相喜欢(0:否, 1:是)
     */
    public int isBothLike;
    /**
     * 是否已申请加好友
     */
    public int isAddFriends;
    /**
     * 我喜欢对方的时间(毫秒)
     */
    public long loveTime;
    /**
     * 匹配成功的时间(毫秒)
     */
    public long likeTime;
}
