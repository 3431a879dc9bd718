package com.alnolor.ui.activity.center;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONObject;

class AvatarUploadCallback implements ImageLoaderManager.LoadListener {
    final ProfileMainActivity activity;

    AvatarUploadCallback(ProfileMainActivity profilemainactivity) {
        activity = profilemainactivity;
    }

    @Override
    public void onError() {
        ToastUtils.showToast(activity.mContext, "\u5934\u50CF\u4FDD\u5B58\u5931\u8D25");
        activity.dismissLoading();
    }

    @Override
    public void onLoading(long l, long l1, boolean flag) {
    }

    /**
     * Parses the avatar upload reply. Loading is dismissed after every outcome, including parse
     * errors.
     */
    @Override
    public void onfinishLoading(String s) {
        int i;
        String s1;
        try {
            JSONObject jsonobject = new JSONObject(s);
            i = jsonobject.optInt("retcode");
            s1 = jsonobject.optString("retmean");
            if(i == 1) {
                JSONObject jsonobject1 = jsonobject.optJSONObject("data");
                String s2 = jsonobject1.optString("pic150");
                String s3 = jsonobject1.optString("pic200");
                String s4 = jsonobject1.optString("pic600");
                UserInfoBean userinfobean = UserSession.getUserInfo();
                // avatarUrl and avatarSmall both take pic150.
                userinfobean.avatarUrl = s2;
                userinfobean.avatarSmall = s2;
                userinfobean.avatarMedium = s3;
                userinfobean.avatarLarge = s4;
                UserSession.saveUserInfo(userinfobean);
                activity.refreshProfile();
                // The temp file is removed only after a successful upload. croppedAvatar is shown
                // even if the file was already gone.
                if(activity.avatarTempFile.exists())
                    activity.avatarTempFile.delete();
                activity.showAvatar(activity.croppedAvatar);
            } else {
                ToastUtils.showToast(activity.mContext, (new StringBuilder()).append("\u5934\u50CF\u66F4\u65B0\u5931\u8D25:").append(s1).toString());
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        activity.dismissLoading();
    }
}
