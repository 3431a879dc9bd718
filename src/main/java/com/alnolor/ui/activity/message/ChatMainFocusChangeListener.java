/*
 * Ends recording without sending when the view loses focus.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

/**
 * On focus change listener for the ChatMainActivity.
 */
class ChatMainFocusChangeListener implements View.OnFocusChangeListener {

	final ChatMainActivity activity;

	ChatMainFocusChangeListener(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Only state 2 is torn down: the recording UI stops, recordState returns to 1 and the
		// voice UI is reset, as for a cancelled touch.
		if (!hasFocus && activity.recordState == 2) {
			activity.stopRecordUI();
			activity.recordState = 1;
			ChatMainActivity.setRecordState(activity, 2);
			activity.resetVoiceUi();
		}
	}
}
