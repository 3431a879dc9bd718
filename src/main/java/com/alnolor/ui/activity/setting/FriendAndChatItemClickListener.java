package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点选谁可以加我为好友：提交所选的编号（309），结果交给页面
 */
class FriendAndChatItemClickListener
		implements AdapterView.OnItemClickListener
{
	final SettingPrivacyFriendAndChatActivity activity;
	
	FriendAndChatItemClickListener(SettingPrivacyFriendAndChatActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
	{
		activity.showLoading("正在保存...");
		SettingPrivacyActivity.saveSetting(activity.mContext, activity, SettingPrivacyActivity.FRIEND_SETTING, activity.codes[position]);
	}
}
