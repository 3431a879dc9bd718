/*
 * Logout dialog callback: only command "0" shows a "logging out" loading indicator and then logs
 * the page's activity out; any other command does nothing.
 */
package com.alnolor.ui.activity.setting;

import com.alnolor.utils.DialogUtils;

//退出登录操作
class LogoutCallback
		implements DialogUtils.DialogCallback
{
	final MainClickListener host;
	
	LogoutCallback(MainClickListener clickListener)
	{
		this.host = clickListener;
	}
	
	@Override
	public void onCallBack(String cmd, String content1, String content2)
	{
		if (cmd.equals("0"))
		{
			this.host.activity.showLoading("退出登录...");
			SettingMainActivity.logout(this.host.activity);
		}
	}
}
