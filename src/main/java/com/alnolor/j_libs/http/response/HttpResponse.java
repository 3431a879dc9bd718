package com.alnolor.j_libs.http.response;

/**
 * 接口返回结果
 * 服务器返回 {"retcode":..,"retmean":..,"data":..}，各处按不同的名字读取：
 * retcode = code = status，retmean = message = msg，data = content = body（见 BaseRequest.parseResponse）
 */
public class HttpResponse {
    public int retcode;
    public String retmean;
    public String data;
    public String rawResponse;

    public int code;
    public int status;
    public String message;
    public String msg;
    public String content;
    public String body;

    /** 解析后的结果对象 */
    public Object result;

    /** 请求所带的uid（UidFormRequest） */
    public String uid;

    public String retCode;
    public String retMean;

    public HttpResponse() {
    }
}
