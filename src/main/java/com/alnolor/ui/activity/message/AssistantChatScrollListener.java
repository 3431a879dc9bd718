package com.alnolor.ui.activity.message;

import android.support.v7.widget.RecyclerView;

/**
 * Allows pull-to-refresh only while the first list item is visible, checked again on every scroll
 * callback.
 */
class AssistantChatScrollListener extends RecyclerView.OnScrollListener {

	final AssistantChatActivity activity;

	AssistantChatScrollListener(AssistantChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// 列表滚动到顶部时才允许下拉刷新
		int firstVisiblePosition = activity.layoutManager.findFirstVisibleItemPosition();
		// Only the top of the list gives 0; scrolling mid-list, or an empty list giving
		// NO_POSITION (-1), disables the frame.
		boolean enable = (firstVisiblePosition == 0);
		activity.chatPtr.setEnabled(enable);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

	}
}
