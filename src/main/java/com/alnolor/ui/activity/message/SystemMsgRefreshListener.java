/*
 * Forwards each pull-to-refresh gesture on the system message list to
 * SystemMsgActivity.refreshMessages, keeping no state of its own.
 */
package com.alnolor.ui.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SystemMsgRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SystemMsgActivity systemMsgActivity;

    SystemMsgRefreshListener(SystemMsgActivity systemmsgactivity) {
        systemMsgActivity = systemmsgactivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        systemMsgActivity.refreshMessages();
    }
}
