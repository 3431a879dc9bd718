package com.alnolor.message.model;

import com.alnolor.j_libs.http.response.HttpResponse;

public class ContentBean extends HttpResponse {
    public String content;
}
