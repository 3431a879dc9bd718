package com.alnolor.data.beans;

/**
 * A fresh instance holds the values below, so a request built without changes asks for both sexes,
 * 300 at a time.
 */
public class SameFriendSearchBean {
    public int sex = 2;//0男1女2全部
    public int marriage = 0;//0未知1未婚2已婚3离异

    public int type = 0;//0非匿名1匿名
    public int num = 300;//每次查询300个朋友
}
