/*
 * Passes a view click from the ButterKnife view binder on to AssistantChatActivity.onClick.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssistantChatSecondClickListener extends DebouncingOnClickListener {

	final AssistantChatActivity$$ViewBinder binder;
	final AssistantChatActivity activity;

	AssistantChatSecondClickListener(AssistantChatActivity$$ViewBinder binder, AssistantChatActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	/**
	 * The base class calls doClick only when its debounce flag allows, so quick repeated taps are
	 * dropped.
	 */
	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
