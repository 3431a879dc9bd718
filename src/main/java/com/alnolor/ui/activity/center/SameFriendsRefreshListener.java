/*
 * On pull-to-refresh, clears needRefresh and reloads through the activity's loadFriends, so a flag
 * set earlier by the tab or filter handler is reset by this reload.
 */
package com.alnolor.ui.activity.center;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SameFriendsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ProfileSameFriendsActivity sameFriendsActivity;

	SameFriendsRefreshListener(ProfileSameFriendsActivity sameFriendsActivity) {
		this.sameFriendsActivity = sameFriendsActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
		sameFriendsActivity.needRefresh = false;
		sameFriendsActivity.loadFriends();
	}
}
