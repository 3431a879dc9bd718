/*
 * Pull-to-refresh handling for the unrequited-love list. Pulling down resets the paging offset and
 * the loaded flags, clears the image cache, requests page 1 of the love-me list and the love list,
 * and hides both fragments. Pulling up fetches the next page of candidates from the current
 * offset.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.api.GetUnrequitedLoveFriendRequest;
import com.alnolor.api.GetUnrequitedLoveListRequest;
import com.alnolor.api.LoveMeRequest;

class UnrequitedLoveRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final UnrequitedLoveActivity activity;

    UnrequitedLoveRefreshListener(UnrequitedLoveActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Re-enables both pull directions, so paging up works again after a refresh.
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        activity.offset = 0;
        activity.friendsLoaded = false;
        activity.loveMeLoaded = false;

        ImageLoaderManager.getInstance().clearCache(activity.mContext);
        new LoveMeRequest(activity).fetchPage(1).execute(activity.mContext);
        new GetUnrequitedLoveListRequest(activity).withPaging().execute(activity.mContext);

        activity.getSupportFragmentManager().beginTransaction().hide(activity.myLoveFragment)
                .hide(activity.loveMeFragment).commit();
        activity.setBackgroundKeepPadding(activity.friendsCountView, R.drawable.bg_top_circule);
        activity.loveMeBox.setVisibility(View.GONE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The offset is not changed here; the request is built from the activity's current offset
        // and pageSize.
        new GetUnrequitedLoveFriendRequest(activity).withUidAndRange(UserSession.user.uid + "",
                activity.offset, activity.pageSize).execute(activity.mContext);
    }
}
