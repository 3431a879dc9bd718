package com.alnolor.data.beans;

import com.alnolor.data.beans.news.LikeUserBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 照片信息：网络照片有pid和地址，本地待发照片只有picPath。
 */
public class PhotoInfoBean implements Serializable {
    public String pid = "";
    /**
     * 大图地址
     */
    public String url = "";
    /**
     * 缩略图地址
     */
    public String url_small = "";
    /**
     * 本地路径
     */
    public String picPath = "";
    public long uid;
    public String nick = "";
    /**
     * 1：动态照片，2：头像
     */
    public int type;
    /**
     * 本地照片是否已上传（0：未上传，1：已上传）
     */
    public int isUploaded;
    /**
     * 上传时间（秒）
     */
    public long uploadTime;
    /**
     * 当前用户是否赞过（0：没有，1：赞过）
     */
    public int isLike;
    public int likeNum;
    public ArrayList<LikeUserBean> likeUsers = new ArrayList<LikeUserBean>();

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
