package com.alnolor.message.model;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;

public class UserMessageBean extends HttpResponse {
    public String nickname;
    public int gender;
    public UserInfoBean user;
}
