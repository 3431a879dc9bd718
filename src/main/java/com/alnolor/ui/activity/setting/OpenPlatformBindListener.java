package com.alnolor.ui.activity.setting;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alnolor.R;
import com.alnolor.utils.ToastUtils;

/**
 * 绑定时的授权结果：成功交给页面的 handler 提交绑定（可能不在主线程回调）
 */
class OpenPlatformBindListener
		implements PlatformActionListener
{
	final SettingOpenPlatformActivity activity;
	
	OpenPlatformBindListener(SettingOpenPlatformActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res)
	{
		activity.handler.sendMessage(activity.handler.obtainMessage(R.id.third_platform_is_valid, platform));
	}
	
	@Override
	public void onError(Platform platform, int action, Throwable t)
	{
		platform.removeAccount();
		activity.handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				activity.dismissLoading();
				ToastUtils.showToast(activity.mContext, "授权失败，无法绑定");
			}
		});
	}
	
	@Override
	public void onCancel(Platform platform, int action)
	{
		platform.removeAccount();
		activity.handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				activity.dismissLoading();
			}
		});
	}
}
