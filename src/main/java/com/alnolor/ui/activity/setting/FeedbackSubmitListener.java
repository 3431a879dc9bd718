package com.alnolor.ui.activity.setting;

import android.view.View;

import com.alnolor.api.BrokeNewsRequests;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * 提交意见反馈（340），结果交给 FeedbackHandler
 */
class FeedbackSubmitListener
		extends ViewClickListener
{
	final SettingFeedbackActivity feedbackPage;
	
	FeedbackSubmitListener(SettingFeedbackActivity activity)
	{
		this.feedbackPage = activity;
	}
	
	@Override
	public void onViewClick(View v)
	{
		String content = feedbackPage.feedbackEditText.getText().toString().trim();
		if (content.length() == 0)
		{
			ToastUtils.showToast(feedbackPage.mContext, "请输入反馈内容");
			return;
		}
		feedbackPage.showLoading("正在提交...");
		BrokeNewsRequests.getInstance().postRequest(340, new FeedbackHandler(feedbackPage), feedbackPage.mContext, content);
	}
}
