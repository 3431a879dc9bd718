package com.alnolor.message.handler;

import org.json.JSONObject;

/**
 * 推送连接上的一种消息（按cmd区分，见 MessageCache）
 */
public abstract class ResponseMessage {

    /**
     * 解析收到的消息
     *
     * @return 需要处理时返回消息本身，否则为null
     */
    public abstract ResponseMessage parse(JSONObject jsonObject);

    /**
     * 消息摘要
     */
    public String getSummary() {
        return null;
    }

    /**
     * 发往服务器的内容
     */
    public String getData() {
        return null;
    }

    /**
     * 发送失败
     */
    public void onFail(String data) {
    }
}
