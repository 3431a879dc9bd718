package com.alnolor.data.beans;

import java.io.Serializable;

/**
 * 第三方平台账号（微信、新浪微博、QQ）
 * openType：1 微信，2 新浪微博，3 QQ；status 为 1 时已绑定
 */
public class OpenPlatformBeans implements Serializable {

    private int status;
    private int openType;
    private String openId = "";
    private String token = "";
    private String userNick = "";
    private String userIcon = "";
    /** 头像下载到本地的路径，没有时为空 */
    private String imgPath = "";

    public int getStatus() {
        return status;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
