package com.alnolor.net.model;

import com.alnolor.j_libs.http.response.HttpResponse;

/**
 * 发送聊天消息的结果（134）
 */
public class ChatSendResultBean extends HttpResponse {
    public int msgType;
    public long time;
    public String avatar;
    public String text;
}
