/*
 * Handles taps on the open platform list by the status of the row's bean. A bound bean (status 1)
 * opens a delete-bind dialog, and its DeleteBindCallback does the unbinding. Any other status
 * stores the bean as the page's selectedBean and starts binding with the ShareSDK platform that
 * matches its open type.
 */
package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.ui.dialog.DeleteBindSelectDialog;

//开放平台列表点击：已绑定则解绑，否则绑定
class OpenPlatformItemClickListener
		implements AdapterView.OnItemClickListener
{
	final SettingOpenPlatformActivity openPlatformPage;
	
	OpenPlatformItemClickListener(SettingOpenPlatformActivity activity)
	{
		this.openPlatformPage = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
	{
		final OpenPlatformBeans bean = this.openPlatformPage.beanList.get(position);
		if (bean.getStatus() == 1)
		{//解绑
			DeleteBindSelectDialog deleteDialog = new DeleteBindSelectDialog(this.openPlatformPage.mContext, R.style.dialog);
			deleteDialog.setCallBack(new DeleteBindCallback(this, bean)).show();
		}
		else
		{//绑定
			openPlatformPage.selectedBean = bean;
			// Open types 3, 2 and 1 map to QQ, Sina Weibo and WeChat. Any other type is still
			// stored in selectedBean but starts no binding.
			if (bean.getOpenType() == 3)//QQ
			{
				SettingOpenPlatformActivity.bindPlatform(this.openPlatformPage, QQ.NAME);
			}
			else if (bean.getOpenType() == 2)//新浪微博
			{
				SettingOpenPlatformActivity.bindPlatform(this.openPlatformPage, SinaWeibo.NAME);
			}
			else if (bean.getOpenType() == 1)//微信
			{
				SettingOpenPlatformActivity.bindPlatform(this.openPlatformPage, Wechat.NAME);
			}
		}
	}
}
