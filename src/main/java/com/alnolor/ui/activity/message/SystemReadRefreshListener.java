package com.alnolor.ui.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 上拉加载下一页已读消息
 */
class SystemReadRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SystemReadMsgActivity activity;

    SystemReadRefreshListener(SystemReadMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMessages();
    }
}
