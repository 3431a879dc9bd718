package com.alnolor.ui.activity.setting;

import android.widget.CheckBox;

import com.alnolor.data.beans.PrivacyInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

/**
 * 一项开关的提交结果（309）：成功时记下新状态，失败时开关复原并提示
 */
class PrivacyToggleCallback
		implements ImageLoaderManager.ResponseListener
{
	final SettingPrivacyActivity activity;
	final CheckBox row;
	final PrivacyInfoBean bean;
	
	PrivacyToggleCallback(SettingPrivacyActivity activity, CheckBox row, PrivacyInfoBean bean)
	{
		this.activity = activity;
		this.row = row;
		this.bean = bean;
	}
	
	@Override
	public void onResponse(int type, Object response)
	{
		HttpResponse resp = (HttpResponse) response;
		if (resp.code == 1)
		{
			bean.status = row.isChecked() ? 1 : 0;
			return;
		}
		row.setChecked(bean.status == 1);
		ToastUtils.showToast(activity.mContext, resp.message);
	}
	
	@Override
	public void onError(int type, HashMap<String, Object> error)
	{
		row.setChecked(bean.status == 1);
		ToastUtils.showToast(activity.mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
	}
}
