/*
 * Shows the about screen: the title bar gets a visible back button, and the body text is the
 * alnolor_about_us string resource formatted with the version name returned by StringUtils.
 */
package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.StringUtils;

public class SettingAboutUsActivity extends CommTitleActivity {

	private TextView aboutUsText;

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("关于我们");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.activity_setting_about_us, null);
	}

	@Override
	protected void initViews() {
		aboutUsText = (TextView) findViewById(R.id.setting_about_us_tv);
		// The version name is passed as the format argument of the resource string.
		aboutUsText.setText(getString(R.string.alnolor_about_us, StringUtils.getVersionName()));

		setSwipeBackEnable(true);
	}

}
