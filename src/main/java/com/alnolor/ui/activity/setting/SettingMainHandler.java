/*
 * Turns the settings page's message codes into a closed loading indicator and a toast; 65536 is
 * sent by ClearCacheTask. Unlike the others, 122 closes its dialog through DialogUtils rather than
 * the activity, and unknown codes are ignored.
 */
package com.alnolor.ui.activity.setting;

import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

/**
 * 设置主页的消息处理
 */
class SettingMainHandler
		extends Handler
{
	final SettingMainActivity activity;
	
	SettingMainHandler(SettingMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		default:
			break;
		case 65536://清除缓存
			activity.dismissLoading();
			ToastUtils.showToast(this.activity.mContext, "缓存清除成功");
			break;
		case 262148://没有新版本
			this.activity.dismissLoading();
			ToastUtils.showToast(activity.mContext, "没有新版本");
			break;
		case 122://同步成功
			DialogUtils.dismissDialog();
			ToastUtils.showToast(activity.mContext, "同步成功");
			break;
		}
	}
}
