package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.FormQueryRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 更换手机号：新号码先查是否可用（129），再像注册一样取验证码（113），完成时更换（130）
 */
public class SettingChangeMobileActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

	EditText mobileEdit;

	EditText securityCodeEdit;

	private final View.OnClickListener clickListener = new ChangeMobileClickListener(this);

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("更换手机号");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
		right.setText("完成");
		right.setOnClickListener(clickListener);
		right.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.activity_setting_change_mobile, null);
	}

	@Override
	protected void initViews() {
		mobileEdit = (EditText) findViewById(R.id.setting_change_mobile_input);
		securityCodeEdit = (EditText) findViewById(R.id.setting_change_mobile_code);
		findViewById(R.id.setting_change_mobile_get_code).setOnClickListener(clickListener);

		setSwipeBackEnable(true);
	}

	@Override
	public void onResponse(int type, Object response) {
		HttpResponse resp = (HttpResponse) response;
		if (type == 129 && resp.code == 1) {
			// 号码可用：发验证码
			try {
				JSONObject data = new JSONObject();
				data.put("mobile", mobileEdit.getText().toString());
				new FormQueryRequest(this).queryForm(data.toString()).execute(mContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		}
		DialogUtils.dismissDialog();
		if (resp.code != 1) {
			ToastUtils.showToast(mContext, resp.message);
			return;
		}
		if (type == 113) {
			ToastUtils.showToast(mContext, "验证码已发送");
		} else if (type == 130) {
			UserSession.getInstance().mobile = mobileEdit.getText().toString();
			UserSession.saveUserInfo(UserSession.getInstance());
			ToastUtils.showToast(mContext, "手机号已更换");
			finish();
		}
	}

	@Override
	public void onError(int type, HashMap<String, Object> error) {
		DialogUtils.dismissDialog();
		ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
	}
}
