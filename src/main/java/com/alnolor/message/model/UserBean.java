package com.alnolor.message.model;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;

public class UserBean extends HttpResponse {
    public UserInfoBean user;
}
