package com.alnolor.ui.activity.center;

import org.json.JSONObject;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager.LoadListener;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

/**
 * Handles the avatar upload reply. onError and onfinishLoading both end by dismissing the loading
 * indicator.
 */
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
    public void onLoading(long l, long l1, boolean flag) {
    }

    @Override
    public void onfinishLoading(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            int i = jsonobject.optInt("retcode");
            String s1 = jsonobject.optString("retmean");
            // On retcode 1, avatarUrl and pic150 both take the pic150 value. The session copy is
            // saved before the views refresh and the local file is deleted.
            if(i == 1) {
                // optJSONObject returns null if "data" is absent. The optString call then throws,
                // and the catch swallows it with no toast.
                JSONObject jsonobject1 = jsonobject.optJSONObject("data");
                String s2 = jsonobject1.optString("pic150");
                String s3 = jsonobject1.optString("pic200");
                String s4 = jsonobject1.optString("pic600");
                UserInfoBean userinfobean = UserSession.getUserInfo();
                userinfobean.avatarUrl = s2;
                userinfobean.pic150 = s2;
                userinfobean.pic200 = s3;
                userinfobean.pic600 = s4;
                UserSession.saveUserInfo(userinfobean);
                activity.refreshViews();
                if(activity.avatarFile.exists())
                    activity.avatarFile.delete();
                activity.showAvatar(activity.avatarSource);
            } else {
                ToastUtils.showToast(activity.mContext, (new StringBuilder()).append("\u5934\u50CF\u66F4\u65B0\u5931\u8D25:").append(s1).toString());
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        // Runs after success, after a failure toast and after a caught exception.
        activity.dismissLoading();
    }
}
