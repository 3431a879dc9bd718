/*
 * Pull-to-refresh hooks for the contact list: pulling down resets page to 1 so the handler
 * replaces the list, and pulling up loads the current page and appends it.
 */
package com.alnolor.ui.activity.broke;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WantContactRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ProfileWantContactListActivity activity;

	WantContactRefreshListener(ProfileWantContactListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.loadContacts();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadContacts();
	}
}
