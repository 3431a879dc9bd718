package com.alnolor.ui.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.config.ActionNames;
import com.alnolor.api.ServerRequests;

/**
 * Pull-to-refresh loads the next page of the message list with request 189 from activity.page. The
 * reply goes to activity.handler.
 */
class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageMainActivity activity;

    MessageRefreshListener(MessageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        ServerRequests.requestCode189(activity.page,
                ActionNames.MESSAGE_LIST_TYPE,
                activity.handler, activity.mContext);
    }
}
