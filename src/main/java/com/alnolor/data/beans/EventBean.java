/*
 * Mutable carrier for app events. Each sender fills only the fields its event needs, and the
 * receiver reads them back through getters. Every field has a plain getter and setter with no
 * checks, so an unset field gives its default: 0 for numbers, "" for eventName, name, broId and
 * msgId, and null for the bean, list and Object fields. The object and eventParams slots are typed
 * Object, so the receiver must cast them to whatever type the sender stored.
 */
package com.alnolor.data.beans;

import java.util.ArrayList;

/**
 * 事件传递Bean
 */
public class EventBean {

    private int cmd;
    private int eventId;
    private String eventName = "";
    private GroupsInfoBean groupsInfoBean;
    /**
     * Holds whatever list the sender supplies, as a direct reference; it is null unless
     * setFriendsBeans has been called.
     */
    private ArrayList<ManageFriendsBean> friendsBeans;
    private int size;
    private long uid;
    private String name = "";
    private SendSincereWordAnswerBean sendSincereWordAnswerBean;
    private SincereWordsBean.SwordEntity swordEntity;
    private BrokeNewsBean brokeNewsBean;
    private String broId = "";
    private int postion;
    private String msgId = "";
    private int commentSize;
    /**
     * Untyped payload; a cast to the wrong type fails with ClassCastException at the receiver, not
     * when the value is set.
     */
    private Object object;
    private int loveType;
    /**
     * Returns the eventParams field, which is declared further down; it is a second untyped slot,
     * separate from object.
     */
    public Object getEventParams() {
        return eventParams;
    }

    public void setEventParams(Object eventParams) {
        this.eventParams = eventParams;
    }

    /**
     * Starts null; a receiver must check for null before casting.
     */
    private Object eventParams;
    //删除的好友uid
    private long delUid;

    //1是说心情  2是吐槽  3是流言
    public int getLoveType() {
        return loveType;
    }

    public void setLoveType(int loveType) {
        this.loveType = loveType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getCommentSize() {
        return commentSize;
    }

    public void setCommentSize(int commentSize) {
        this.commentSize = commentSize;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getBroId() {
        return broId;
    }

    public void setBroId(String broId) {
        this.broId = broId;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public BrokeNewsBean getBrokeNewsBean() {
        return brokeNewsBean;
    }

    public void setBrokeNewsBean(BrokeNewsBean brokeNewsBean) {
        this.brokeNewsBean = brokeNewsBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SendSincereWordAnswerBean getSendSincereWordAnswerBean() {
        return sendSincereWordAnswerBean;
    }

    public void setSendSincereWordAnswerBean(SendSincereWordAnswerBean sendSincereWordAnswerBean) {
        this.sendSincereWordAnswerBean = sendSincereWordAnswerBean;
    }

    public SincereWordsBean.SwordEntity getSwordEntity() {
        return swordEntity;
    }

    public void setSwordEntity(SincereWordsBean.SwordEntity swordEntity) {
        this.swordEntity = swordEntity;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public GroupsInfoBean getGroupsInfoBean() {
        return groupsInfoBean;
    }

    public void setGroupsInfoBean(GroupsInfoBean groupsInfoBean) {
        this.groupsInfoBean = groupsInfoBean;
    }

    public ArrayList<ManageFriendsBean> getFriendsBeans() {
        return friendsBeans;
    }

    public void setFriendsBeans(ArrayList<ManageFriendsBean> friendsBeans) {
        this.friendsBeans = friendsBeans;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    /**
     * The removed friend's uid is kept apart from uid, so one event can carry both values; each
     * defaults to 0 when unset.
     */
    public void setDelUid(long delUid) {
        this.delUid = delUid;
    }

    public long getDelUid() {
        return delUid;
    }
}
