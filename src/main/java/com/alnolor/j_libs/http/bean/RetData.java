package com.alnolor.j_libs.http.bean;

import com.alnolor.j_libs.http.response.HttpResponse;

/**
 * 发布结果：retcode 为 1 时成功，否则 msg 为错误信息
 */
public class RetData extends HttpResponse {
}
