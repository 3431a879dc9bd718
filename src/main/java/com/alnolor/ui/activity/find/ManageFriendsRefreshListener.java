/*
 * Pull-to-refresh handler for the friends list. When isReset is set, it restarts from the friend
 * count with request 166. Otherwise it asks for the next page, using the number of friends already
 * loaded as the offset; for example, 20 loaded rows request from 20.
 */
package com.alnolor.ui.activity.find;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;

class ManageFriendsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ManageFriendsActivity activity;

    ManageFriendsRefreshListener(ManageFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // isReset stays true until ManageFriendsHandler's case 162 clears the list. Repeated pulls
        // before then keep re-requesting the count.
        if (activity.isReset) {
            ServerRequests.requestCode166(UserSession.accountInfo.uid + "", 1, 1, activity.handler, activity.mContext);
        } else {
            ServerRequests.requestCode162Flagged(UserSession.accountInfo.uid + "", activity.handler, activity.mContext, activity.friends.size(), activity.sortOrder, activity.pageSize, activity.groupId, false);
        }
    }
}
