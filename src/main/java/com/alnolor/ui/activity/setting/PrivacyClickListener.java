package com.alnolor.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alnolor.R;
import com.alnolor.data.beans.PrivacyInfoBean;

/**
 * 隐私设置的点击：聊天及加好友一行打开选择页；开关一行已切换，提交新状态
 */
class PrivacyClickListener
		implements View.OnClickListener
{
	final SettingPrivacyActivity activity;
	
	PrivacyClickListener(SettingPrivacyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.settingPrivacyTxt)
		{
			Intent intent = new Intent(activity.mContext, SettingPrivacyFriendAndChatActivity.class);
			intent.putExtra("status", activity.friendStatus);
			activity.startActivityForResult(intent, 0);
			return;
		}
		CheckBox row = (CheckBox) v;
		PrivacyInfoBean bean = (PrivacyInfoBean) v.getTag();
		SettingPrivacyActivity.saveSetting(activity.mContext, new PrivacyToggleCallback(activity, row, bean), bean.id,
				row.isChecked() ? "1" : "0");
	}
}
