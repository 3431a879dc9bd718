package com.alnolor.ui.activity.find;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.api.GetAppListRequest;

/**
 * Pull down reloads the first page, pull up asks for the next page.
 */
class AppRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final AppActivity activity;

    AppRefreshListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        new GetAppListRequest(activity).withPage(activity.page).send(activity.mContext);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        new GetAppListRequest(activity).withPage(activity.page).send(activity.mContext);
    }
}
