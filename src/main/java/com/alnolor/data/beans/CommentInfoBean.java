package com.alnolor.data.beans;

/**
 * 评论信息
 */
public class CommentInfoBean {

    /**
     * ids and feedId are ints while the uids are longs. The reply fields stay 0 or empty unless
     * they are set, and time is kept as text.
     */
    public int    feedId;// 记录ID
    public String nick   = "";// 昵称
    public int    sex;// 性别
    public int    id;// 评论ID
    public String avatar = "";// 头像
    public long   uid;// uid
    public String content = "";// 评论内容
    public long   replyUid;// 回复评论人的UID
    public String replyNick   = "";// 回复评论人的昵称
    public int    replySex;// 回复评论人的性别
    public String replyAvatar = "";// 回复评论人的头像
    public int    replyId;// 回复的评论ID
    public long   feedUid;// feed 的uid
    public String time = "";// 时间
}
