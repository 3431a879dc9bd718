/*
 * Feedback screen whose title bar shows a back button and a submit button, with the submit button
 * running a FeedbackSubmitListener built with this activity; the layout holds the edit field for
 * the feedback text.
 */
package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.listener.ViewClickListener;

public class SettingFeedbackActivity extends CommTitleActivity {
	
	EditText feedbackEditText;

	/**
	 * Created with the activity when the object is built, before initViews, so feedbackEditText is
	 * still null at that moment; the listener is only attached to the submit button.
	 */
	private final ViewClickListener submitListener = new FeedbackSubmitListener(this);

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("意见反馈");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);

		right.setText("提交");
		right.setOnClickListener(submitListener);
		right.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.setting_feedback_layout, null);
	}

	@Override
	protected void initViews() {

		feedbackEditText = (EditText)findViewById(R.id.feedbackEt);

		setSwipeBackEnable(true);
	}
}
