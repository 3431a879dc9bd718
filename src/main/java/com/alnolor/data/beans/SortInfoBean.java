package com.alnolor.data.beans;

/**
 * Sort Entity.
 */
public class SortInfoBean {
    /**
     * Fresh entries count as registered (isReg 1) at friend level 1. Strings start empty and
     * status at 0.
     */
    public long uid;
    public String name = "";
    public String avatar = "";
    public String sortLetter = "";//显示数据拼音的首字母
    public boolean isChecked;//复选框的状态
    public int status = 0; // 0：无状态, 1：邀请, 2：已邀请, 3：对方已邀请我
    public boolean isSendInvite; //是否发送过邀请
    public int marriage = 0; //0未知1单身 2离异 3已婚
    public int sex = 0; //0未知 1男 2女
    public int sameFriendsNum = 0; //共同好友数
    public int friendDimen = 1; //好友等级
    public int isReg = 1; //默认为1，注册用户（0：非注册用户）
    public int type;//显示头像或Item ： 0为显示头像 1为显示Item
    public String mobileNumber = "";//当前用户常用手机号
}
