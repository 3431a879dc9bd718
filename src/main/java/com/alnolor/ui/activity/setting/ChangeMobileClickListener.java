package com.alnolor.ui.activity.setting;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ChangeMobileRequest;
import com.alnolor.api.CheckMobileRequest;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

/**
 * 更换手机号页的点击：取验证码前先查新号码（129），完成时提交更换（130），结果交给页面
 */
class ChangeMobileClickListener
		implements View.OnClickListener
{
	final SettingChangeMobileActivity activity;
	
	ChangeMobileClickListener(SettingChangeMobileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		String mobile = activity.mobileEdit.getText().toString();
		switch (v.getId())
		{
		case R.id.setting_change_mobile_get_code://获取验证码
			if (!StringUtils.isMobileNumber(mobile))
			{
				ToastUtils.showToast(activity.mContext, activity.getString(R.string.please_input_true_mobile_number));
				return;
			}
			DialogUtils.showProgressDialog(activity.mContext, "加载中...");
			new CheckMobileRequest(activity).withMobile(mobile).execute(activity.mContext);
			break;
		case R.id.titleRightButton://完成
			String code = activity.securityCodeEdit.getText().toString().trim();
			if (StringUtils.isEmpty(code))
			{
				ToastUtils.showToast(activity.mContext, activity.getString(R.string.register_error_security_code_empty));
				return;
			}
			DialogUtils.showProgressDialog(activity.mContext, "加载中...");
			new ChangeMobileRequest(activity).changeMobile(UserSession.getInstance().mobile, mobile, code).execute(activity.mContext);
			break;
		default:
			break;
		}
	}
}
