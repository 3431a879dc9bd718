package com.alnolor.data.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 待发布的动态
 */
public class UploadNewsInfoBean implements Serializable {

    public String content = "";// 内容
    public ArrayList<PhotoInfoBean> photos = new ArrayList<PhotoInfoBean>();// 照片
    public NewsAuthInfoBean lookAuth = new NewsAuthInfoBean();// 查看权限
    public int isSyncToAlbum;// 是否同步到相册(1同步)
    public int newsType;// 动态类型
}
