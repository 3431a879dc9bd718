package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.UserSession;

/**
 * 安全设置：我的账号（手机号），找回密码、修改密码、更换手机号
 */
public class SettingSecurityActivity extends CommTitleActivity {

	private TextView accountInfoText;

	private final View.OnClickListener clickListener = new SecurityClickListener(this);

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("安全设置");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.activity_setting_security, null);
	}

	@Override
	protected void initViews() {
		accountInfoText = (TextView) findViewById(R.id.settingSecurityAccountInfo);

		findViewById(R.id.settingSecurityFindPwdButton).setOnClickListener(clickListener);
		findViewById(R.id.settingSecurityChangePwdButton).setOnClickListener(clickListener);
		findViewById(R.id.settingSecurityChangeMobileButton).setOnClickListener(clickListener);

		setSwipeBackEnable(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 更换手机号后回到这里时显示新的号码
		accountInfoText.setText(UserSession.getInstance().mobile);
	}
}
