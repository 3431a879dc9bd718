package com.alnolor.ui.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.config.ActionNames;
import com.alnolor.api.ServerRequests;

/**
 * Pull-to-refresh loads the message list with request 124 from activity.pageCursor. The reply goes
 * to activity.handler.
 */
class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageMainActivity activity;

    MessageRefreshListener(MessageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        ServerRequests.requestCode124(activity.pageCursor,
                ActionNames.MESSAGE_LIST_TYPE,
                activity.handler, activity.mContext);
    }
}
