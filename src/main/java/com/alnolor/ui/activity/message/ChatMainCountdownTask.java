/*
 * Shows the seconds left of the 60-second recording limit, and at the limit stops recording and
 * sends the voice message itself.
 */
package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.view.View;

class ChatMainCountdownTask implements Runnable {

	final ChatMainActivity activity;

	ChatMainCountdownTask(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// For example, 45 seconds elapsed shows 15''.
		int remaining = 60 - activity.elapsedSeconds;
		activity.countdownView.setText(remaining + "''");
		if (activity.countdownView.getVisibility() == View.GONE) {
			activity.countdownView.setVisibility(View.VISIBLE);
		}
		// The equality test works because ChatMainElapsedTimerTask never raises the count past 60.
		// The label then stays visible for 1500 ms before it is hidden.
		if (activity.elapsedSeconds == 60) {
			// new Handler() binds to the looper of the thread this task runs on.
			Handler countdownHideHandler = new Handler();
			countdownHideHandler.postDelayed(new ChatMainCountdownHideTask(this), 1500);

			activity.stopRecordUI();
			activity.recordState = 1;
			ChatMainActivity.setRecordState(activity, 2);
			ChatMainActivity.sendVoiceMessage(activity, activity.elapsedSeconds, activity.recordId, true);
		}
	}
}
