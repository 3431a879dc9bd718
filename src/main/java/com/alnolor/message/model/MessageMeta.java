package com.alnolor.message.model;

public class MessageMeta {
    public int cmd;
    public String fromNick;
    public int sex;
    public String content;
    public String avatar;
}
