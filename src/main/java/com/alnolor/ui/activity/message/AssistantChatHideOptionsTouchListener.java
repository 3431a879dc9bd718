/*
 * Hides the options panel on any touch, and returns false so the touch still reaches the view's
 * own handling.
 */
package com.alnolor.ui.activity.message;

import android.view.MotionEvent;
import android.view.View;

class AssistantChatHideOptionsTouchListener implements View.OnTouchListener {

	final AssistantChatActivity activity;

	AssistantChatHideOptionsTouchListener(AssistantChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		activity.optionsView.setVisibility(View.GONE);
		return false;
	}
}
