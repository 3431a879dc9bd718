package com.alnolor.data.beans;

import com.alnolor.data.beans.news.LikeUserBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 赞过照片的人（请求231）的结果
 */
public class ResponseObject2Bean implements Serializable {
    public boolean result;
    public ArrayList<LikeUserBean> lists = new ArrayList<LikeUserBean>();
}
