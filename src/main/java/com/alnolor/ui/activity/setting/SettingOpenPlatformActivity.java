package com.alnolor.ui.activity.setting;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import com.alnolor.R;
import com.alnolor.api.BrokeNewsRequests;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.share.ShareManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.OpenPlatformAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开放平台：微信、新浪微博、QQ 的绑定状态；未绑定的点击后授权并绑定，已绑定的可解除绑定
 */
public class SettingOpenPlatformActivity extends CommTitleActivity {

	/**
	 * 与列表的行同序（OpenPlatformItemClickListener 按位置取）
	 */
	final List<OpenPlatformBeans> beanList = new ArrayList<OpenPlatformBeans>();

	/**
	 * 正在绑定的平台
	 */
	OpenPlatformBeans selectedBean;

	final Handler handler = new OpenPlatformHandler(this);

	OpenPlatformAdapter adapter;

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("开放平台");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.activity_setting_open_platform, null);
	}

	@Override
	protected void initViews() {
		ListView listView = (ListView) findViewById(R.id.setting_open_platform_list);
		adapter = new OpenPlatformAdapter(mContext, beanList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OpenPlatformItemClickListener(this));
		loadBindList();

		setSwipeBackEnable(true);
	}

	/**
	 * 取绑定列表（341）
	 */
	void loadBindList() {
		BrokeNewsRequests.getInstance().sendRequest(341, handler, mContext);
	}

	/**
	 * 授权有效后提交绑定（342）：平台的用户id、类型和昵称
	 */
	void submitBind(Platform platform) {
		PlatformDb db = platform.getDb();
		BrokeNewsRequests.getInstance().postRequest(342, handler, mContext, db.getUserId(),
				selectedBean.getOpenType(), db.getUserName() == null ? "" : db.getUserName());
	}

	/**
	 * 先授权，授权结果经 OpenPlatformBindListener 或 handler 回到 submitBind
	 */
	static void bindPlatform(SettingOpenPlatformActivity activity, String platformName) {
		activity.showLoading("正在绑定...");
		ShareManager.getInstance().authorize(activity.handler, platformName, new OpenPlatformBindListener(activity));
	}

	/**
	 * 解除绑定（343）
	 */
	static void unbindPlatform(SettingOpenPlatformActivity activity, int openType) {
		activity.showLoading("正在解除绑定...");
		BrokeNewsRequests.getInstance().postRequest(343, activity.handler, activity.mContext, openType);
	}
}
