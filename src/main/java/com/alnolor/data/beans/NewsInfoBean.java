package com.alnolor.data.beans;

import com.alnolor.data.beans.news.LikeUserBean;

import java.util.ArrayList;

/**
 * 动态信息
 */
public class NewsInfoBean {

    public int feedId;// 动态ID
    public long uid;// 发布人uid
    public String nick = "";// 发布人昵称
    public String avatar = "";// 发布人头像
    public int sex;// 发布人性别
    public int marriage;// 发布人婚恋状态
    public String date = "";// 发布时间(秒)
    public int type;// 100文字 101图片 500转发文字 501转发图片
    public int status;// 状态
    public int friendDimen;// 好友维度
    public String content = "";// 内容
    public ArrayList<PhotoInfoBean> contentPhoto = new ArrayList<PhotoInfoBean>();// 内容图片

    public int praiseCount;// 赞的数量
    public int rebroadcastCount;// 转播的数量
    public int commentCount;// 评论的数量
    public int is_praise;// 自己是否赞过
    public int is_rebroadcast;// 自己是否转播过
    public int is_comment;// 自己是否评论过
    public ArrayList<LikeUserBean> praisePeople = new ArrayList<LikeUserBean>();// 赞的人
    public ArrayList<LikeUserBean> rebroadcastPeople = new ArrayList<LikeUserBean>();// 转播的人
    public ArrayList<CommentInfoBean> comment = new ArrayList<CommentInfoBean>();// 评论
    public boolean isPraiseShowAll;// 是否显示全部赞的人
    public boolean isRebroadcastShowAll;// 是否显示全部转播的人

    // 被转发的原动态
    public int relayFeedId;
    public long relayUid;
    public String relayNick = "";
    public String relayAvatar = "";
    public int relaySex;
    public int relayMarriage;
    public String relayDate = "";
    public int relayType;
    public int relayStatus;
    public String relayContent = "";
    public ArrayList<PhotoInfoBean> relayContentPhoto = new ArrayList<PhotoInfoBean>();

    // 内容的行数与展开状态(0收起 1展开)
    public boolean contentIsGetLineCount;
    public int contentLineCount;
    public int contentIsOpenStatus;
    public boolean relayContentIsGetLineCount;
    public int relayContentLineCount;
    public int relayContentIsOpenStatus;
}
