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
            /*通知打开的页面所需*/
        message.fromUid = jsonObject.optLong("from");
        message.fromNick = jsonObject.optString("fromnick");
        message.avatar = jsonObject.optString("avatar");
        message.loveType = jsonObject.optInt("love", 0) == 1 ? 0 : 1;
        message.groupId = jsonObject.optInt("group_id");
        message.level = jsonObject.optInt("level");
        message.influence = jsonObject.optString("influence");
        if (!StringUtils.isNoticeEnabled()) {
            return null;
        }
        return this;
    }
    
    
}
