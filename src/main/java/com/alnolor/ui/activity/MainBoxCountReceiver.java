/*
 * Broadcast receiver that passes unread message counts to MainBoxActivity.setUnreadCount.
 */
package com.alnolor.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnolor.config.ActionNames;

// ####################################################################
//  动态接收器
//  用来实现未读信息提示显示
// ####################################################################
class MainBoxCountReceiver extends BroadcastReceiver {
    final MainBoxActivity activity;

    MainBoxCountReceiver(MainBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions, and this action without a count extra, are ignored.
        if (ActionNames.ACTION_UNREAD_MSG_COUNT.equals(action) && intent.hasExtra("count")) {
            int msgUnreadCount = intent.getIntExtra("count", 0);
            // Counts of zero or below are dropped, so this receiver only ever calls setUnreadCount
            // with a positive value.
            if (msgUnreadCount > 0) {
                activity.setUnreadCount(msgUnreadCount);
            }
        }
    }
}
