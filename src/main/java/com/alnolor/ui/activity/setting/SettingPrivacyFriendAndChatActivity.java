package com.alnolor.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 聊天及加好友：谁可以加我为好友。打开时选中 extra "status"；点选即提交（309），
 * 成功后把新的编号（extra "status"）交回隐私设置
 */
public class SettingPrivacyFriendAndChatActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

	ListView listView;

	/**
	 * 与列表的行同序
	 */
	String[] codes;

	private int checkedPosition;

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("聊天及加好友");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		listView = (ListView) View.inflate(mContext, R.layout.activity_setting_privacy_friend_and_chat, null);
		return listView;
	}

	@Override
	protected void initViews() {
		codes = getResources().getStringArray(R.array.privacy_chat_and_friend_code);
		listView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.item_setting_privacy_layout,
				getResources().getStringArray(R.array.privacy_chat_and_friend)));
		checkedPosition = Arrays.asList(codes).indexOf("" + getIntent().getIntExtra("status", 0));
		listView.setItemChecked(checkedPosition, true);
		listView.setOnItemClickListener(new FriendAndChatItemClickListener(this));

		setSwipeBackEnable(true);
	}

	@Override
	public void onResponse(int type, Object response) {
		dismissLoading();
		HttpResponse resp = (HttpResponse) response;
		if (resp.code != 1) {
			listView.setItemChecked(checkedPosition, true);
			ToastUtils.showToast(mContext, resp.message);
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("status", Integer.parseInt(codes[listView.getCheckedItemPosition()])));
		finish();
	}

	@Override
	public void onError(int type, HashMap<String, Object> error) {
		dismissLoading();
		listView.setItemChecked(checkedPosition, true);
		ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
	}
}
