package com.alnolor.message.handler;

import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.utils.StringUtils;

import org.json.JSONObject;

public class PopNoticeHandler extends MessageHandler {
    
    @Override
    public ResponseMessage parse(JSONObject jsonObject) {
            /*头文件*/
        message = new ChatBean();
        message.cmd = jsonObject.optInt("cmd");
            /*内容*/
        message.content = jsonObject.optString("content");
        message.popContent = jsonObject.optString("popcontent");
        message.timer = jsonObject.optLong("timer");
        if (!StringUtils.isNoticeEnabled()) {
            return null;
        }
        return this;
    }
    
    
}
