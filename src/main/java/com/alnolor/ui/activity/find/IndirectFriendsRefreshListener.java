/*
 * On a pull, chooses the offset for the next page. The offset is 0 when a reset is pending, which
 * makes IndirectFriendsHandler replace the list. Otherwise it is the number of friends already
 * loaded, so with 20 rows the next page starts at 20.
 */
package com.alnolor.ui.activity.find;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IndirectFriendsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final FindIndirectFriendsActivity a;

    IndirectFriendsRefreshListener(FindIndirectFriendsActivity act) {
        a = act;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        if (a.resetList) {
            a.loadPage(0);
        } else {
            a.loadPage(a.friends.size());
        }
    }
}
