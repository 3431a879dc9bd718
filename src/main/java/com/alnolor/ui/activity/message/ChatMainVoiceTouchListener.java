/*
 * Drives press-to-talk on the voice button from raw touch events: a press schedules recording
 * after 500 ms, a release sends it, and sliding more than 100 px above the button marks it for
 * cancelling. recordState 1 and 2 decide which branch applies, and startRecordTask moves it to 2.
 * Every path returns false, so the button's own touch handling still runs.
 */
package com.alnolor.ui.activity.message;

import android.view.MotionEvent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.j_libs.utils.SdCardUtils;
import com.alnolor.utils.ToastUtils;

class ChatMainVoiceTouchListener implements View.OnTouchListener {

	final ChatMainActivity activity;

	ChatMainVoiceTouchListener(ChatMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View button, MotionEvent motionEvent) {
		switch (button.getId()) {
			case R.id.btn_chat_voice:
				// 语音按钮
				// 暂停播放
				activity.chatAdapter.stopPlayback();

				int[] position = new int[2];
				// position[0] is the button's left edge and position[1] its top.
				button.getLocationInWindow(position);

				float eventX = motionEvent.getRawX();
				float eventY = motionEvent.getRawY();
				int fromTop = position[1];
				int fromLeft = position[0];

				// A release before recording has started, or any cancel, removes the pending start
				// task, so a tap shorter than 500 ms never records.
				if ((motionEvent.getAction() == MotionEvent.ACTION_UP && activity.recordState == 1) || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					// 在取消录音状态下取消事件
					activity.handler.removeCallbacks(activity.startRecordTask);
					activity.stopRecordUI();
					activity.recordState = 1;
					ChatMainActivity.setRecordState(activity, 2);
					activity.resetVoiceUi();
				} else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && activity.recordState == 1) {
					// 开启录音界面
					activity.titleLeftButton.setClickable(false);
					activity.titleRightButton.setClickable(false);
					// 检测sd卡是否可用
					if (!SdCardUtils.hasSdCard()) {
						ToastUtils.showToast(activity.mContext, activity.getString(R.string.str_not_install_sd_card));
						return false;
					}
					// Recording is scheduled only if the press lies below and to the right of the
					// button's top-left corner.
					if (eventY > fromTop && eventX > fromLeft) {
						activity.handler.postDelayed(activity.startRecordTask, 500);
					}
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP && activity.recordState == 2) {
					// 完成录音事件
					activity.stopRecordUI();
					activity.recordState = 1;
					ChatMainActivity.setRecordState(activity, 2);
					boolean sendImm = true;
					// Releasing more than 100 px above the button's top edge cancels. A recording under 1
					// second is discarded.
					if (eventY >= fromTop - 100) {
						if (activity.elapsedSeconds < 1) {
							activity.resetVoiceUi();
							return false;
						}

						ChatMainActivity.sendVoiceMessage(activity, activity.elapsedSeconds, activity.recordId, sendImm);
					} else {
						// 取消不发送
						activity.resetVoiceUi();
					}
				} else {
					// While recording, moves only change the hint. With the button's top at 800, a
					// finger at y 650 gives state 0 (650 < 700) and one at 750 gives state 1.
					if (activity.recordState == 2) {
						if (eventY < fromTop - 100) {
							ChatMainActivity.setRecordState(activity, 0);
						} else {
							ChatMainActivity.setRecordState(activity, 1);
						}
					}
				}
				break;
		}
		return false;
	}
}
