package com.alnolor.ui.activity.center;

import android.app.Activity;

import com.alnolor.api.DefaultErrorListener;
import com.alnolor.api.ServerRequests;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.HashMap;

/**
 * 编辑资料的保存结果：成功后存入会话；情感状态为“恋爱中”(2)、“已婚”(3)时接着请好友帮忙（先取好友数，166）
 */
class ProfileFieldsSaveListener extends DefaultErrorListener {
    final ProfileEditActivity activity;

    ProfileFieldsSaveListener(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int type, Object obj) {
        HttpResponse response = (HttpResponse) obj;
        if (response.code != 1) {
            activity.dismissLoading();
            ToastUtils.showToast(activity.mContext, "保存失败:" + response.message);
            return;
        }
        UserSession.saveUserInfo(activity.userInfo);
        activity.setResult(Activity.RESULT_OK);
        if (activity.editType == 1 && (activity.userInfo.marriageStatus == 2 || activity.userInfo.marriageStatus == 3)) {
            ServerRequests.requestCode166("" + activity.userInfo.uid, 1, 1, activity.handler, activity.mContext);
            return;
        }
        activity.dismissLoading();
        ToastUtils.showToast(activity.mContext, "保存成功");
        activity.finish();
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        activity.dismissLoading();
        super.onError(type, error);
    }
}
