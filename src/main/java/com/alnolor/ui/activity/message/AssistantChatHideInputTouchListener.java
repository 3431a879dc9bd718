/*
 * On any touch, hides the options panel and the soft keyboard for inputText.
 */
package com.alnolor.ui.activity.message;

import android.view.MotionEvent;
import android.view.View;

import com.alnolor.utils.StringUtils;

class AssistantChatHideInputTouchListener implements View.OnTouchListener {

	final AssistantChatActivity activity;

	AssistantChatHideInputTouchListener(AssistantChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		activity.optionsView.setVisibility(View.GONE);
		StringUtils.hideSoftInput(activity.mContext, activity.inputText);
		// Returning false leaves the touch unconsumed, so the touched view still scrolls or
		// handles clicks as usual.
		return false;
	}
}
