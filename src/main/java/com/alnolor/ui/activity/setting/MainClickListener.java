package com.alnolor.ui.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;
import com.umeng.update.UmengUpdateAgent;

/**
 * 设置主页各行的点击：打开对应页面或执行对应操作
 */
class MainClickListener
		implements View.OnClickListener
{
	final SettingMainActivity activity;
	
	MainClickListener(SettingMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.settingSecutiryButton://安全设置
			open(SettingSecurityActivity.class);
			break;
		case R.id.settingPrivacyButton://隐私设置
			open(SettingPrivacyActivity.class);
			break;
		case R.id.settingBlackButton://黑名单
			open(SettingBlackListActivity.class);
			break;
		case R.id.settingMsgButton://消息提醒
			open(SettingMsgWarmActivity.class);
			break;
		case R.id.settingOpenPlatformButton://开放平台
			open(SettingOpenPlatformActivity.class);
			break;
		case R.id.settingFeedbackButton://意见反馈
			open(SettingFeedbackActivity.class);
			break;
		case R.id.settingAboutUs://关于我们
			open(SettingAboutUsActivity.class);
			break;
		case R.id.settingMyQRCode://我的二维码
			open(SettingMyQRCodeActivity.class);
			break;
		case R.id.settingClearButton://清除缓存
			activity.showLoading("正在清除缓存...");
			new Thread(new ClearCacheTask(this)).start();
			break;
		case R.id.settingUpdateButton://检查更新
			activity.showLoading("正在检查更新...");
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
			UmengUpdateAgent.update(activity.mContext);
			break;
		case R.id.settingAddressBookButton://同步通讯录，结果为 122
			DialogUtils.showProgressDialog(activity.mContext, "正在同步通讯录...");
			ServerRequests.uploadContacts(activity.mContext, activity.handler);
			break;
		case R.id.settingMarkButton://去应用市场评分
			try
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + activity.getPackageName())));
			}
			catch (ActivityNotFoundException e)
			{
				ToastUtils.showToast(activity.mContext, "没有找到应用市场");
			}
			break;
		case R.id.settingLoginOut://退出登录，确定时回调 "0"
			DialogUtils.showConfirmDialog(activity.mContext, "退出登录", "确定要退出当前账号吗？", new LogoutCallback(this));
			break;
		default:
			break;
		}
	}
	
	private void open(Class<?> page)
	{
		activity.startActivity(new Intent(activity.mContext, page));
	}
}
