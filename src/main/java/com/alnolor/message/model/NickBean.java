package com.alnolor.message.model;

import com.alnolor.j_libs.http.response.HttpResponse;

public class NickBean extends HttpResponse {
    public String nick;
    public int sex;
    public String avatar;
}
