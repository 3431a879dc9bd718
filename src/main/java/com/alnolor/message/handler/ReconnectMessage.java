package com.alnolor.message.handler;

import org.json.JSONObject;

/**
 * 服务器要求换到另一台服务器（host）重新连接
 */
public class ReconnectMessage extends ResponseMessage {
    public String host;

    @Override
    public ResponseMessage parse(JSONObject jsonObject) {
        host = jsonObject.optString("host");
        return host.length() > 0 ? this : null;
    }
}
