package com.alnolor.data.beans;

/**
 * 分享平台Bean
 */
public class SharePlatformInfoBean {

    /**
     * Starts at 0 until assigned, and openType also defaults to 0, sharing to friends.
     */
    public int platformIcon; //平台图标
    public String name = ""; //平台名称
    public int openType = 0; //分享方式(0:分享给好友, 1:返回上一页, 2:进入下一页)

}
