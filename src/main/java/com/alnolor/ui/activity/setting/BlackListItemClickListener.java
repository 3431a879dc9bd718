package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

//黑名单列表点击：确认后取消拉黑
class BlackListItemClickListener
		implements AdapterView.OnItemClickListener
{
	final SettingBlackListActivity blackListPage;
	
	BlackListItemClickListener(SettingBlackListActivity activity)
	{
		this.blackListPage = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
	{
		DialogUtils.showConfirmDialog(blackListPage.mContext, "取消拉黑", blackListPage.getString(R.string.you_had_add_him_black),
				new UnblockCallback(this, blackListPage.blackList.get(position)));
	}
}
