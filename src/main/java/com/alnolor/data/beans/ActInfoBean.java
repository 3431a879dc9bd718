/*
 * Holds one activity's image URL, link URL and title, each starting as an empty string.
 */
package com.alnolor.data.beans;

/**
 * 活动信息
 */
public class ActInfoBean {

    public  String actImgUrl = "";
    public  String actLinkUrl = "";
    public  String actTitle = "";

}
