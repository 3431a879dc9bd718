/*
 * Counts elapsed recording seconds on the Timer thread.
 */
package com.alnolor.ui.activity.message;

import java.util.TimerTask;

class ChatMainElapsedTimerTask extends TimerTask {

	final ChatMainActivity activity;

	ChatMainElapsedTimerTask(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Adds one per run and stops at 60; UI work goes to activity.handler instead of running
		// here.
		if(activity.elapsedSeconds < 60){
			activity.elapsedSeconds ++;
		}
		activity.handler.post(activity.elapsedTask);
	}
}
