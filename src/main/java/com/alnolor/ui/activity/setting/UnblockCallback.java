package com.alnolor.ui.activity.setting;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.utils.DialogUtils;

//取消拉黑：确定时回调 "0"
class UnblockCallback
		implements DialogUtils.DialogCallback
{
	final BlackListItemClickListener itemListener;
	final UserInfoBean user;
	
	UnblockCallback(BlackListItemClickListener itemClickListener, UserInfoBean user)
	{
		this.itemListener = itemClickListener;
		this.user = user;
	}
	
	@Override
	public void onCallBack(String cmd, String content1, String content2)
	{
		if (cmd.equals("0"))
		{
			SettingBlackListActivity.unblock(itemListener.blackListPage, user);
		}
	}
}
