/*
 * Receives the loaded profile user. On code 1 it replaces the activity's userInfo, redraws the
 * views and then loads further details; otherwise it shows a load-failure toast.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.message.model.UserBean;
import com.alnolor.utils.ToastUtils;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class UserInfoLoadCallback implements ImageLoaderManager.ResponseListener {
    final ProfileViewActivity profileActivity;

    UserInfoLoadCallback(ProfileViewActivity profileViewActivity) {
        this.profileActivity = profileViewActivity;
    }

    @Override
    public void onResponse(int type, Object response) {
        UserBean userBean = (UserBean) response;
        if (userBean.code == 1) {
            profileActivity.userInfo = userBean.user;
            profileActivity.refreshViews(false);
            profileActivity.loadDetails();
        } else {
            ToastUtils.showToast(profileActivity.mContext, "用户信息获取失败");
        }

        // Loading is dismissed after both outcomes and in onError, which shows no toast.
        profileActivity.dismissLoading();
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        profileActivity.dismissLoading();
    }
}
