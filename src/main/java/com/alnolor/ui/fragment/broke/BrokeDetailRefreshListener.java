/*
 * On pull-to-refresh of the detail list, requests the post again by broId with request code 276,
 * and the result goes to the fragment's handler. This listener does not end the refresh indicator
 * itself.
 */
package com.alnolor.ui.fragment.broke;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.api.ServerRequests;

class BrokeDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailRefreshListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        ServerRequests.requestCode276(fragment.handler, fragment.context, fragment.broId);
    }
}
