package com.alnolor.data.beans.user;

import com.alnolor.data.beans.PhotoInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户信息实体类（当前登录用户与其他用户共用）
 */
public class UserInfoBean implements Serializable {

    public long uid;
    public String nick = "";
    public String remarkName = "";
    public String mobile = "";
    public int sex;
    public int gender;
    public String birthday = "";
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    public int age;
    public int star;
    public String constellation = "";
    public int height;
    public int weight;
    public int job;
    public String province = "";
    public String city = "";
    public String district = "";
    public String address = "";
    /** 签名 */
    public String intro = "";
    public int marriageStatus;
    public int maritalStatus;

    // 头像
    public String avatarUrl = "";
    public String avatarSmallUrl = "";
    public String avatarPid = "";
    public int avatarType;
    public int avatarStatus;
    public String avatarSmall = "";
    public String avatarMedium = "";
    public String avatarLarge = "";
    public String avatarUrl150 = "";
    public String avatarUrl200 = "";
    public String avatarUrl600 = "";
    public String pic150 = "";
    public String pic200 = "";
    public String pic600 = "";

    // 相册
    public int photoCount;
    public ArrayList<PhotoInfoBean> photoInfos = new ArrayList<PhotoInfoBean>();

    // 账号状态
    public int userType;
    public int isBlocked;
    public int blocked;
    public int isFrozen;
    public int banned;
    public int forbidden;
    public int verified;
    public int outdated;
    public int guideFlag;
    public int guideShown;
    public int contactsStatus;
    public int replyLimited;
    public int replyExemption;
    public int replyExemptionExtra;
    public int showGuessLike;
    public int showStrangerNews;

    // 好友与关系
    public int friendCount;
    public int recommendCount;
    public int relationType;
    public int friendStatus;
    public int isFriend;
    public long chatLimit;
    public int requestCount;
    public int blackStatus;
    public int inviteStatus;
    public int fetchedCount;

    // 影响力
    public int influence;
    public int removeLonelyNum;
    public int introduceLoveNum;
    public int helpLonelyConfirmNum;
    public int helpNum;
    public int helpConfirmNum;
    public int introNum;
}
