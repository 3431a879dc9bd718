package com.alnolor.ui.activity.setting;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 开放平台页的消息：授权有效、绑定列表（341）、绑定（342）、解除绑定（343）
 */
class OpenPlatformHandler
		extends Handler
{
	final SettingOpenPlatformActivity activity;
	
	OpenPlatformHandler(SettingOpenPlatformActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == R.id.third_platform_is_valid)
		{
			activity.submitBind((Platform) msg.obj);
			return;
		}
		HttpResponse response = (HttpResponse) msg.obj;
		activity.dismissLoading();
		if (msg.arg1 != 0)
		{
			ToastUtils.showToast(activity.mContext, response.message);
			return;
		}
		switch (msg.what)
		{
		case 341://绑定列表
			List<OpenPlatformBeans> list = new Gson().fromJson(response.data,
					new TypeToken<List<OpenPlatformBeans>>() {}.getType());
			activity.beanList.clear();
			activity.beanList.addAll(list);
			activity.adapter.notifyDataSetChanged();
			break;
		case 342://绑定成功
			ToastUtils.showToast(activity.mContext, "绑定成功");
			activity.loadBindList();
			break;
		case 343://解除绑定成功
			ToastUtils.showToast(activity.mContext, "已解除绑定");
			activity.loadBindList();
			break;
		default:
			break;
		}
	}
}
