package com.alnolor.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 打开新的系统消息界面时关闭已读消息界面
 */
class ReadFinishReceiver extends BroadcastReceiver {
    final SystemReadMsgActivity activity;

    ReadFinishReceiver(SystemReadMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
