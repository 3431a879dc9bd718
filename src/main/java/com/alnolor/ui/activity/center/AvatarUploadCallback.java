/*
 * Handles the server reply to an avatar upload started from ProfileMainActivity. On retcode 1 it
 * copies the three returned picture URLs into the cached user info and saves it. It then refreshes
 * the profile, deletes the temporary file and shows the cropped bitmap. Any other retcode gives a
 * toast with the server's message, and upload progress is ignored.
 */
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

    /**
     * A transport failure shows a fixed toast and clears the loading indicator, leaving the saved
     * user info unchanged.
     */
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
        int retCode;
        String retMean;
        try {
            // A malformed reply, or a missing data object when retcode is 1, throws into the catch
            // below, and the loading indicator is still dismissed after it.
            JSONObject jsonobject = new JSONObject(result);
            retCode = jsonobject.optInt("retcode");
            retMean = jsonobject.optString("retmean");
            if(retCode == 1) {
                JSONObject data = jsonobject.optJSONObject("data");
                String pic150 = data.optString("pic150");
                String pic200 = data.optString("pic200");
                String pic600 = data.optString("pic600");
                UserInfoBean userinfobean = UserSession.getUserInfo();
                // pic150 fills both avatarUrl and avatarSmall, so the two fields hold the same URL
                // after every successful upload.
                userinfobean.avatarUrl = pic150;
                userinfobean.avatarSmall = pic150;
                userinfobean.avatarMedium = pic200;
                userinfobean.avatarLarge = pic600;
                UserSession.saveUserInfo(userinfobean);
                activity.refreshProfile();
                // The temp file is removed only after the session has been saved, and the avatar
                // shown comes from the in-memory croppedAvatar, not from that file.
                if(activity.avatarTempFile.exists())
                    activity.avatarTempFile.delete();
                activity.showAvatar(activity.croppedAvatar);
            } else {
                ToastUtils.showToast(activity.mContext, (new StringBuilder()).append("\u5934\u50CF\u66F4\u65B0\u5931\u8D25:").append(retMean).toString());
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        // Reached on every path, including after an exception, so a reply always clears the
        // loading indicator.
        activity.dismissLoading();
    }
}
