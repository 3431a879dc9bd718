/*
 * Settings hub: initViews binds thirteen buttons from the layout to one shared MainClickListener
 * built with this activity, and hides the rating button when MarketUtils reports that rating is
 * not possible. The static logout method tears down the session in a fixed order and then opens
 * the login screen. A package-private Handler, also built with this activity, is kept alongside
 * the listener.
 */
package com.alnolor.ui.activity.setting;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.j_libs.managers.ActivityStackManager;
import com.alnolor.api.ServerRequests;
import com.alnolor.service.SocketService;
import com.alnolor.share.ShareManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.utils.MarketUtils;
import com.alnolor.utils.StringUtils;

public class SettingMainActivity extends CommTitleActivity {

	private Button securityButton; // 安全设置

	private Button privacyButton; // 隐私设置

	private Button msgButton; // 消息定制

	private Button blackListButton; // 黑名单

	private Button clearButton; // 清除缓存

	private Button logoutButton; // 注销登录

	private Button openPlatformButton; // 开放平台

	private Button addressBookButton; // 通讯录管理

	private Button markButton; // 给有寻评分

	private Button feedbackButton; // 意见反馈

	private Button aboutUsButton; // 关于我们

	private Button myQRCodeButton; // 我的二维码

	private Button updateButton; // 检查更新

	/**
	 * One listener instance serves every button below, so it has to tell the buttons apart itself.
	 */
	private final View.OnClickListener clickListener = new MainClickListener(this);

	/**
	 * Package-private and tied to this activity through SettingMainHandler's constructor; nothing
	 * in this class posts to it.
	 */
	final Handler handler = new SettingMainHandler(this);

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("设置");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		// Inflates with this activity as context, while the other setting screens pass mContext.
		return View.inflate(this, R.layout.activity_setting_main, null);
	}

	@Override
	protected void initViews() {

		securityButton = (Button) findViewById(R.id.settingSecutiryButton);

		privacyButton = (Button) findViewById(R.id.settingPrivacyButton);

		msgButton = (Button) findViewById(R.id.settingMsgButton);

		blackListButton = (Button) findViewById(R.id.settingBlackButton);

		clearButton = (Button) findViewById(R.id.settingClearButton);

		logoutButton = (Button) findViewById(R.id.settingLoginOut);

		openPlatformButton = (Button) findViewById(R.id.settingOpenPlatformButton);

		addressBookButton = (Button) findViewById(R.id.settingAddressBookButton);

		markButton = (Button) findViewById(R.id.settingMarkButton);

		feedbackButton = (Button) findViewById(R.id.settingFeedbackButton);

		aboutUsButton = (Button) findViewById(R.id.settingAboutUs);

		myQRCodeButton = (Button) findViewById(R.id.settingMyQRCode);

		updateButton = (Button) findViewById(R.id.settingUpdateButton);

		securityButton.setOnClickListener(clickListener);
		privacyButton.setOnClickListener(clickListener);
		msgButton.setOnClickListener(clickListener);
		blackListButton.setOnClickListener(clickListener);
		clearButton.setOnClickListener(clickListener);
		logoutButton.setOnClickListener(clickListener);
		openPlatformButton.setOnClickListener(clickListener);
		addressBookButton.setOnClickListener(clickListener);
		markButton.setOnClickListener(clickListener);
		feedbackButton.setOnClickListener(clickListener);
		aboutUsButton.setOnClickListener(clickListener);
		myQRCodeButton.setOnClickListener(clickListener);
		updateButton.setOnClickListener(clickListener);

		// 不能评分时，隐藏“给有寻评分”按钮
		if (!MarketUtils.canRate(mContext)) {
			// GONE rather than INVISIBLE, so the row takes no space in the layout.
			markButton.setVisibility(View.GONE);
		}

		setSwipeBackEnable(true);
	}

	/**
	 * Works from any activity: pending server requests are cancelled first, then stored user data,
	 * the share session and the activity stack are cleared, notifications are removed and the
	 * socket service is stopped, all before the login screen opens.
	 */
	public static void logout(Activity activity) {

		ServerRequests.cancelAll();

		StringUtils.clearUserData();
		ShareManager.getInstance().logout(activity);
		// Clears the managed activity stack; the passed activity is still finished explicitly at
		// the end.
		ActivityStackManager.getInstance().clear();
		// Uses the application instance, not the passed activity, as context for the notification
		// service.
		NotificationManager nm = (NotificationManager) J_Application.instance
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();

		activity.stopService(new Intent(activity, SocketService.class));

		// The login screen is started before the caller finishes, so it is already launched when
		// this activity goes away.
		activity.startActivity(new Intent(activity, LoginActivity.class));

		activity.finish();
	}
}
