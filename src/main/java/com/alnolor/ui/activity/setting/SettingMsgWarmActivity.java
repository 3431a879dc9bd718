/*
 * Message alert settings screen with three rows, for alerts, sound and vibration, each holding a
 * checkbox. On entry each checkbox is checked from the matching MsgWarmSettings flag, and taps on
 * a whole row go to one MsgWarmClickListener built with this activity.
 */
package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.MsgWarmSettings;

public class SettingMsgWarmActivity extends CommTitleActivity {

	private RelativeLayout msgWarmBox;

	private RelativeLayout voiceBox;

	private RelativeLayout vibrationBox;

	/**
	 * Package-private, unlike the row layouts, so other classes in this package that hold the
	 * activity can reach the checkboxes.
	 */
	CheckBox msgWarmCheckBox;

	CheckBox voiceCheckBox;

	CheckBox vibrationCheckBox;

	private final View.OnClickListener clickListener = new MsgWarmClickListener(this);

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("消息提醒");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.activity_setting_msg_warm, null);
	}

	@Override
	protected void initViews() {
		msgWarmBox = (RelativeLayout) findViewById(R.id.settingMsgWarmGetButtonBox);

		voiceBox = (RelativeLayout) findViewById(R.id.settingMsgWarmVoiceGetButtonBox);

		vibrationBox = (RelativeLayout) findViewById(R.id.settingMsgWarmVibrationGetButtonBox);

		msgWarmCheckBox = (CheckBox) findViewById(R.id.settingMsgWarmGetButton);

		voiceCheckBox = (CheckBox) findViewById(R.id.settingMsgWarmVoiceGetButton);

		vibrationCheckBox = (CheckBox) findViewById(R.id.settingMsgWarmVibrationGetButton);

		// Checkboxes are only ever set to checked here; a flag that is off leaves whatever state
		// the layout gives.
		if (MsgWarmSettings.isMsgWarmOn()) {
			msgWarmCheckBox.setChecked(true);
		}

		if (MsgWarmSettings.isVoiceOn()) {
			voiceCheckBox.setChecked(true);
		}

		if (MsgWarmSettings.isVibrationOn()) {
			vibrationCheckBox.setChecked(true);
		}

		// Listeners go on the rows, not the checkboxes, so a tap anywhere in a row is handled.
		msgWarmBox.setOnClickListener(clickListener);
		voiceBox.setOnClickListener(clickListener);
		vibrationBox.setOnClickListener(clickListener);

		setSwipeBackEnable(true);
	}

}
