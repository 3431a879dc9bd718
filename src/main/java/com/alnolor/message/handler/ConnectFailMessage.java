package com.alnolor.message.handler;

import org.json.JSONObject;

/**
 * 登录推送连接失败，断开后重新连接
 */
public class ConnectFailMessage extends ResponseMessage {

    @Override
    public ResponseMessage parse(JSONObject jsonObject) {
        return this;
    }
}
