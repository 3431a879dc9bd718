package com.alnolor.ui.activity.setting;

import android.os.Handler;
import android.os.Message;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;

/**
 * 黑名单页的消息：取消拉黑（239）成功后从名单中去掉那个人
 */
class BlackListHandler
		extends Handler
{
	final SettingBlackListActivity activity;
	
	BlackListHandler(SettingBlackListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what != 239)
		{
			return;
		}
		activity.dismissLoading();
		HttpResponse response = (HttpResponse) msg.obj;
		if (response.code != 1)
		{
			ToastUtils.showToast(activity.mContext, response.message);
			return;
		}
		ToastUtils.showToast(activity.mContext, "已取消拉黑");
		activity.blackList.remove(activity.selectedUser);
		activity.adapter.notifyDataSetChanged();
	}
}
