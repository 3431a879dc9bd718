package com.alnolor.message.handler;

import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.utils.StringUtils;

import org.json.JSONObject;

public class SystemNoticeHandler extends MessageHandler {
    
    @Override
    public ResponseMessage parse(JSONObject jsonObject) {
        
        message = new ChatBean();
            /*头文件*/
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
