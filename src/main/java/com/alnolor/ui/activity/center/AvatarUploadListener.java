/*
 * Handles the result of an avatar upload for ProfileDetailEditActivity. It parses the server's
 * JSON reply, and on success copies the returned picture URLs into the session's user info, saves
 * that info, refreshes the screen and deletes the local avatar file. Both onError and
 * onfinishLoading end by dismissing the activity's loading indicator.
 */
package com.alnolor.ui.activity.center;

import org.json.JSONObject;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager.LoadListener;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

class AvatarUploadListener implements LoadListener {
    final ProfileDetailEditActivity activity;

    AvatarUploadListener(ProfileDetailEditActivity profiledetaileditactivity) {
        activity = profiledetaileditactivity;
    }

    @Override
    public void onError() {
        ToastUtils.showToast(activity.mContext, "\u5934\u50CF\u4FDD\u5B58\u5931\u8D25");
        activity.dismissLoading();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onfinishLoading(String result) {
        try {
            JSONObject jsonobject = new JSONObject(result);
            // optInt yields 0 when retcode is missing or not numeric, so such a reply takes the
            // failure toast branch.
            int retCode = jsonobject.optInt("retcode");
            String retMean = jsonobject.optString("retmean");
            if(retCode == 1) {
                // If data is absent, optJSONObject returns null and the next line throws. The
                // catch below swallows that, so no session field changes and no toast appears.
                JSONObject data = jsonobject.optJSONObject("data");
                String pic150 = data.optString("pic150");
                String pic200 = data.optString("pic200");
                String pic600 = data.optString("pic600");
                UserInfoBean userinfobean = UserSession.getUserInfo();
                // avatarUrl gets the same value as pic150.
                userinfobean.avatarUrl = pic150;
                userinfobean.pic150 = pic150;
                userinfobean.pic200 = pic200;
                userinfobean.pic600 = pic600;
                UserSession.saveUserInfo(userinfobean);
                activity.refreshViews();
                // The local file is deleted only after the server has returned its URLs.
                if(activity.avatarFile.exists())
                    activity.avatarFile.delete();
                activity.showAvatar(activity.avatarSource);
            } else {
                ToastUtils.showToast(activity.mContext, (new StringBuilder()).append("\u5934\u50CF\u66F4\u65B0\u5931\u8D25:").append(retMean).toString());
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        // This sits outside the try, so loading closes on success, on a server failure and on a
        // parse error alike.
        activity.dismissLoading();
    }
}
