/*
 * Public-field record of one user's ranking figures with no methods; strings default to "" and
 * numbers to 0.
 */
package com.alnolor.data.beans;

/**
 * 交友影响力Bean
 */
public class InfluenceInfoBean {
    public long uid;
    public String avatar = "";
    public String nickName = "";
    public int sex;
    public int rankInFriends;
    public int rank;
    public int sameFriendsNum;
    public int influenceNum;
}
