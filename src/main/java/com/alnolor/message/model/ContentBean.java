package com.alnolor.message.model;

import com.alnolor.j_libs.net.bean.HttpResponse;

public class ContentBean extends HttpResponse {
    public String content;
}
