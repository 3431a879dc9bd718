/*
 * Public-field tag record with no methods: strings default to "", isSelected starts at 1,
 * isClicked and clickNum at 0, and type, status, direction and the long uid, fromUid and
 * updateTime start at 0.
 */
package com.alnolor.data.beans;

/**
 * 标签Bean
 */
public class TagsInfoBean {
    public String id = "";
    public int type;
    public String tid = "";
    public String name = "";
    public int status;
    public int clickNum = 0;
    public int isClicked = 0; //是否被标记（0：没标记，1：标记）
    public int isSelected = 1; //是否被选择（0：没选中，1：选中）
    public String tagInfo = "";
    public long uid;
    public long updateTime;

    /**
     * 收到交友标签时，发送方的id
     */
    public long fromUid;
    /**
     * 收到交友标签时，发送方的昵称
     */
    public String fromNick = "";
    public int direction;
}
