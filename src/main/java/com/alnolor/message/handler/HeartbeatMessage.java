package com.alnolor.message.handler;

import org.json.JSONObject;

/**
 * 心跳（cmd 14），保持推送连接
 */
public class HeartbeatMessage extends ResponseMessage {

    @Override
    public ResponseMessage parse(JSONObject jsonObject) {
        return null;
    }

    @Override
    public String getData() {
        return "{\"cmd\":14}";
    }
}
