package com.alnolor.message.handler;

import com.alnolor.R;
import com.alnolor.event.EventBus;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.utils.StringUtils;

import org.json.JSONObject;

public class GroupNameHandler extends MessageHandler {
    
    @Override
    public ResponseMessage parse(JSONObject jsonObject) {
            /*头文件*/
        int groupId = jsonObject.optInt("group_id");
        String name = jsonObject.optString("title");
        if (groupId > 0 && !StringUtils.isEmpty(name)) {
            ChatManager.getInstance().updateGroupName("" + groupId, name, 1, 0);
            GroupsInfoBean bean = new GroupsInfoBean();
            bean.id = groupId;
            bean.name = name;
            EventBean eventBean = new EventBean();
            eventBean.setGroupsInfoBean(bean);
            eventBean.setEventId(R.id.eventbus_chat_group_update_name);
            EventBus.getInstance().post(new EventMessage(eventBean));
        }
        
        return null;
    }
    
}
