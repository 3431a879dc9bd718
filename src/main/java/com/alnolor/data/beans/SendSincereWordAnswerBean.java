package com.alnolor.data.beans;

/**
 * 真心话的回答（聊天消息 ext 中的内容）
 */
public class SendSincereWordAnswerBean {
    /** 问题 id */
    private int iid;
    /** 所选答案 id */
    private int oid;
    private long uid;
    private String ans_description = "";

    public int getIid() {
        return iid;
    }

    public int getOid() {
        return oid;
    }

    public long getUid() {
        return uid;
    }

    public String getAns_description() {
        return ans_description;
    }
}
