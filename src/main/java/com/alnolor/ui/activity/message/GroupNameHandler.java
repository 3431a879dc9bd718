/*
 * Completes a group rename on reply 212. It dismisses the loading dialog, posts an EventBus event
 * carrying the updated groupInfo under eventbus_chat_group_update_name, and closes the editor.
 * Unlike the intro and privilege editors, it reports back through the event bus rather than
 * setResult.
 */
package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.model.EventBeanMessage;
import com.alnolor.utils.DialogUtils;

class GroupNameHandler extends Handler {
    final EditGroupNameActivity activity;

    GroupNameHandler(EditGroupNameActivity editgroupnameactivity) {
        activity = editgroupnameactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            return;

        case 212:
            DialogUtils.dismissLoading();
            EventBean eventbean = new EventBean();
            eventbean.setGroupsInfoBean(activity.groupInfo);
            eventbean.setEventId(R.id.eventbus_chat_group_update_name);
            EventBus.getInstance().post(new EventBeanMessage(eventbean));
            activity.finish();
            break;
        }
    }
}
