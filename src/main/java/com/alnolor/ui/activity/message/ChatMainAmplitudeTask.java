/*
 * Reads the recorder's amplitude, gives it to the activity for display, and runs again after 100
 * ms.
 */
package com.alnolor.ui.activity.message;

class ChatMainAmplitudeTask implements Runnable {

	final ChatMainActivity activity;

	ChatMainAmplitudeTask(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		double amplitude = activity.recorder.getAmplitude();
		ChatMainActivity.updateAmplitude(activity, amplitude);
		// It reposts itself every time, so the polling goes on until amplitudeTask is removed from
		// voiceView's queue.
		activity.voiceView.postDelayed(activity.amplitudeTask, 100);
	}
}
