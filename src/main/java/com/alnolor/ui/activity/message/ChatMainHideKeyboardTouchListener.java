/*
 * On any touch, sends R.id.hide_keyboard to activity.handler so the keyboard is hidden there.
 */
package com.alnolor.ui.activity.message;

import android.view.MotionEvent;
import android.view.View;

import com.alnolor.R;

class ChatMainHideKeyboardTouchListener implements View.OnTouchListener {

	final ChatMainActivity activity;

	ChatMainHideKeyboardTouchListener(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.handler.sendEmptyMessage(R.id.hide_keyboard);
		// Returning false lets the touch carry on to the view.
		return false;
	}
}
