package com.alnolor.ui.activity.message;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Connects the pull-to-refresh on the assistant chat to loading older history through the
 * activity's presenter.
 */
class AssistantChatRefreshListener implements PtrHandler {

	final AssistantChatActivity activity;

	AssistantChatRefreshListener(AssistantChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// The pull is always allowed here; AssistantChatScrollListener enables or disables the
		// whole frame by scroll position instead.
		return true;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.presenter.loadMoreHistory();
	}
}
