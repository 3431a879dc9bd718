package com.alnolor.message.model;

import com.alnolor.j_libs.http.response.HttpResponse;

public class PushMessageBean extends HttpResponse {
    public int loveType;
    public String text = "";
    public long timer;
    public String nick;
}
