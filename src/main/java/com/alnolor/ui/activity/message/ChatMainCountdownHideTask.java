/*
 * Hides the recording countdown label; ChatMainCountdownTask posts it 1500 ms after the 60-second
 * limit.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

class ChatMainCountdownHideTask implements Runnable {

	final ChatMainCountdownTask task;

	ChatMainCountdownHideTask(ChatMainCountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.countdownView.setVisibility(View.GONE);
	}
}
