package com.alnolor.data.beans;

import java.io.Serializable;

/**
 * 用户收到的评论
 */
public class UserCommentInfoBean implements Serializable {
    public long uid;
    public String avatar = "";
    public String nickName = "";
    public String content = "";
    public long cTime;      //评论时间（秒）
    public int okNum;       //赞同数
    public int loseNum;     //反对数
}
