/*
 * Handler for MainBoxActivity that acts on one message code: 209 starts UpdateChatUserListService
 * with the activity's context, and every other code falls to the default case and is ignored.
 */
package com.alnolor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.service.UpdateChatUserListService;

/**
 * 消息处理
 */
class MainBoxHandler extends Handler {
    final MainBoxActivity activity;

    MainBoxHandler(MainBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 209:
                Intent intentService = new Intent(activity.context, UpdateChatUserListService.class);
                activity.startService(intentService);
                break;
        }
    }
}
