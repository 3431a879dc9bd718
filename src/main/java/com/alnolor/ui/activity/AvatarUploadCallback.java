/*
 * Handles the server reply to an avatar upload for MainBoxActivity. On success it stores the
 * returned image URLs in the saved user info, deletes the activity's crop file and passes
 * activity.photoPath to uploadImage; on any other reply it shows a failure toast. The reply path
 * and onError both close the loading dialog.
 */
package com.alnolor.ui.activity;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONObject;

/**
 * 上传头像结果回调
 */
class AvatarUploadCallback implements ImageLoaderManager.LoadListener {
    final MainBoxActivity activity;

    AvatarUploadCallback(MainBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onfinishLoading(String object) {
        // Any exception from parsing or from the steps below is printed and swallowed, so control
        // always reaches the dismissLoading call after the catch.
        try {
            JSONObject json = new JSONObject(object);
            int retCode = json.optInt("retcode");
            String retMean = json.optString("retmean");
            // Only retcode 1 counts as success; a missing retcode reads as 0 and takes the toast
            // branch, which shows retmean.
            if (retCode == 1) {
                json = json.optJSONObject("data");
                String pic150 = json.optString("pic150");
                String pic200 = json.optString("pic200");
                String pic600 = json.optString("pic600");
                UserInfoBean userInfo = UserSession.getUserInfo();
                userInfo.avatarUrl = pic150;
                userInfo.avatarUrl150 = pic150;
                userInfo.avatarUrl200 = pic200;
                userInfo.avatarUrl600 = pic600;
                UserSession.saveUserInfo(userInfo);
                if (activity.cropFile.exists()) {
                    activity.cropFile.delete();
                }
                activity.uploadImage(activity.photoPath);
            } else {
                ToastUtils.showToast(activity.context, "头像更新失败:" + retMean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtils.dismissLoading();
    }

    @Override
    public void onLoading(long bytesWriten, long totalSize, boolean isDone) {

    }

    @Override
    public void onError() {
        ToastUtils.showToast(activity.context, "头像保存失败");
        DialogUtils.dismissLoading();
    }
}
