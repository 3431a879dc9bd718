/*
 * Runs 500 ms after a press on the voice button. It names the recording by the current time in
 * milliseconds, starts it, and then sets recordState to 2.
 */
package com.alnolor.ui.activity.message;

class ChatMainStartRecordTask implements Runnable {

	final ChatMainActivity activity;

	ChatMainStartRecordTask(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		ChatMainActivity.setRecordState(activity, 1);
		// 开始录音
		activity.recordId = String.valueOf(System.currentTimeMillis());
		ChatMainActivity.startRecording(activity, activity.recordId);

		activity.recordState = 2;
	}
}
