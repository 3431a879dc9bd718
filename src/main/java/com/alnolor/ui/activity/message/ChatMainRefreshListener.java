/*
 * On a pull-down, sets refreshPending and loadPending and then calls loadMessages, so both flags
 * are already set when it runs.
 */
package com.alnolor.ui.activity.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatMainRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ChatMainActivity activity;

	ChatMainRefreshListener(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
		activity.refreshPending = true;
		activity.loadPending = true;
		activity.loadMessages();

	}
}
