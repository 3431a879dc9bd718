package com.alnolor.ui.activity.setting;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.activity.login.ResetPasswordActivity;

/**
 * 安全设置各行的点击：找回密码和修改密码都用手机验证码重设密码，更换手机号
 */
class SecurityClickListener
		implements View.OnClickListener
{
	final SettingSecurityActivity activity;
	
	SecurityClickListener(SettingSecurityActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.settingSecurityFindPwdButton://找回密码
		case R.id.settingSecurityChangePwdButton://修改密码
			activity.startActivity(new Intent(activity.mContext, ResetPasswordActivity.class));
			break;
		case R.id.settingSecurityChangeMobileButton://更换手机号
			activity.startActivity(new Intent(activity.mContext, SettingChangeMobileActivity.class));
			break;
		default:
			break;
		}
	}
}
