package com.alnolor.ui.activity.setting;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.GetByTypeRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.BlackListAdapter;
import com.alnolor.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 黑名单：我拉黑的人（132，类型 1），点一行可取消拉黑（239）
 */
public class SettingBlackListActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

	/**
	 * 132 的类型：黑名单
	 */
	private static final int TYPE_BLACK_LIST = 1;

	/**
	 * 与列表的行同序（BlackListItemClickListener 按位置取）
	 */
	final List<UserInfoBean> blackList = new ArrayList<UserInfoBean>();

	/**
	 * 正在取消拉黑的人
	 */
	UserInfoBean selectedUser;

	final Handler handler = new BlackListHandler(this);

	BlackListAdapter adapter;

	private ListView listView;

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("黑名单");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.activity_setting_black_list, null);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.setting_black_list);
		adapter = new BlackListAdapter(mContext, blackList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BlackListItemClickListener(this));

		showLoading();
		new GetByTypeRequest(this).withType(TYPE_BLACK_LIST).execute(mContext);

		setSwipeBackEnable(true);
	}

	/**
	 * 取消拉黑（239）
	 */
	static void unblock(SettingBlackListActivity activity, UserInfoBean user) {
		activity.selectedUser = user;
		activity.showLoading("正在取消拉黑...");
		ServerRequests.requestCode239(activity.mContext, "" + user.uid, 0, activity.handler);
	}

	@Override
	public void onResponse(int type, Object response) {
		dismissLoading();
		HttpResponse resp = (HttpResponse) response;
		if (resp.code != 1) {
			ToastUtils.showToast(mContext, resp.message);
			return;
		}
		List<UserInfoBean> list = new Gson().fromJson(resp.data, new TypeToken<List<UserInfoBean>>() {}.getType());
		blackList.addAll(list);
		adapter.notifyDataSetChanged();
		// 名单为空时显示"黑名单为空"
		listView.setEmptyView(findViewById(R.id.emptyTv));
	}

	@Override
	public void onError(int type, HashMap<String, Object> error) {
		dismissLoading();
		ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
	}
}
