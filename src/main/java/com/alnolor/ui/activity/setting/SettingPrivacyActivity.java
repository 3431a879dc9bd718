package com.alnolor.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.GetUserSettingsRequest;
import com.alnolor.api.ToggleRequest;
import com.alnolor.data.beans.PrivacyInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 隐私设置：服务器上我的各项设置（131）。聊天及加好友（谁可以加我为好友）另开一页选择，
 * 其余每项一个开关，切换即提交（309）
 */
public class SettingPrivacyActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

	/**
	 * 加好友设置的编号：它的 status 是 privacy_chat_and_friend_code 中的一项，别人的主页读作 friendStatus
	 */
	static final String FRIEND_SETTING = "allow_add_with_chat";

	private LinearLayout privacyLayout;

	private TextView friendSettingText;

	int friendStatus;

	private final View.OnClickListener clickListener = new PrivacyClickListener(this);

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("隐私设置");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		privacyLayout = (LinearLayout) View.inflate(mContext, R.layout.activity_setting_privacy, null);
		return privacyLayout;
	}

	@Override
	protected void initViews() {
		friendSettingText = (TextView) findViewById(R.id.settingPrivacyTxt);
		friendSettingText.setOnClickListener(clickListener);

		showLoading();
		new GetUserSettingsRequest(this).withUid(UserSession.getInstance().uid).execute(mContext);

		setSwipeBackEnable(true);
	}

	/**
	 * 显示加好友设置的文字
	 */
	void showFriendStatus(int status) {
		friendStatus = status;
		List<String> codes = Arrays.asList(getResources().getStringArray(R.array.privacy_chat_and_friend_code));
		friendSettingText.setText(getResources().getStringArray(R.array.privacy_chat_and_friend)[codes.indexOf("" + status)]);
	}

	/**
	 * 提交一项设置（309）：编号和新的状态
	 */
	static void saveSetting(Context context, ImageLoaderManager.ResponseListener listener, String id, String status) {
		ToggleRequest request = new ToggleRequest(listener);
		request.putHeader("id", id);
		request.putHeader("status", status);
		request.send().execute(context);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			showFriendStatus(data.getIntExtra("status", friendStatus));
		}
	}

	@Override
	public void onResponse(int type, Object response) {
		dismissLoading();
		HttpResponse resp = (HttpResponse) response;
		if (resp.code != 1) {
			ToastUtils.showToast(mContext, resp.message);
			return;
		}
		List<PrivacyInfoBean> list = new Gson().fromJson(resp.data, new TypeToken<List<PrivacyInfoBean>>() {}.getType());
		for (PrivacyInfoBean bean : list) {
			if (FRIEND_SETTING.equals(bean.id)) {
				showFriendStatus(bean.status);
				continue;
			}
			CheckBox row = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_setting_privacy_layout, privacyLayout, false);
			row.setText(bean.name);
			row.setChecked(bean.status == 1);
			row.setTag(bean);
			row.setOnClickListener(clickListener);
			privacyLayout.addView(row);
		}
	}

	@Override
	public void onError(int type, HashMap<String, Object> error) {
		dismissLoading();
		ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
	}
}
