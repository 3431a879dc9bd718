package com.alnolor.message.model;

import com.alnolor.j_libs.http.response.HttpResponse;

public class ChatMessageBean extends HttpResponse {
    public String text;
    public long time;
    public int msgType;
    public int loveType;
    public String avatar;
}
