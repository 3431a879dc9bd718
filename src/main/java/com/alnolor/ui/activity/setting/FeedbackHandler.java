package com.alnolor.ui.activity.setting;

import android.os.Handler;
import android.os.Message;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;

/**
 * 意见反馈的提交结果（340）：成功后提示并关闭页面
 */
class FeedbackHandler
		extends Handler
{
	final SettingFeedbackActivity feedbackPage;
	
	FeedbackHandler(SettingFeedbackActivity activity)
	{
		this.feedbackPage = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what != 340)
		{
			return;
		}
		feedbackPage.dismissLoading();
		if (msg.arg1 != 0)
		{
			ToastUtils.showToast(feedbackPage.mContext, ((HttpResponse) msg.obj).message);
			return;
		}
		ToastUtils.showToast(feedbackPage.mContext, "提交成功，感谢您的反馈");
		feedbackPage.finish();
	}
}
