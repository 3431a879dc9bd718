package com.alnolor.data.beans;

/**
 * String fields default to empty and numeric fields to 0, so an ad that was never filled has start
 * and end times of 0.
 */
public class AdInfoBean {
    public long adStartTime;//广告开始时间
    public long adEndTime;//广告结束时间
    public String adImgUrl = "";//广告图片地址
    public String adLinkUrl = "";//广告链接地址
    public int adType;//广告类型
    public int adIndexForNewsList;//广告放在消息列表第几条
    public String activityName = "";//活动名称
    public String type = "";//广告类型
    public String id = "";//广告着陆页ID
    public String pic_url = "";//广告图片地址
    public String skip_url = "";//广告地址
    public String interval = "";//广告展示
    public String ads_company = "";//广告公司名称
    public String ads_title = "";//广告标题

}
