/*
 * Handles the reply to a profile save whose request parameters are kept in params. On code 1 it
 * starts a fresh user fetch for the session uid, and ProfileNicknameUpdateCallback handles that
 * reply. Code -5 gets its own toast. Any other code shows the server message, and both of these
 * cases clear the loading indicator.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.DefaultErrorListener;
import com.alnolor.api.GetUserRequest;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.HashMap;

class ProfileNicknameSaveCallback extends DefaultErrorListener {
    final ProfileMainActivity activity;
    /**
     * Kept so the follow-up callback can read the submitted nick from it.
     */
    final HashMap params;

    ProfileNicknameSaveCallback(ProfileMainActivity profilemainactivity, HashMap params) {
        activity = profilemainactivity;
        this.params = params;
    }

    @Override
    public void onResponse(int type, Object obj) {
        final HttpResponse response = (HttpResponse) obj;
        // Loading stays visible here on success; ProfileNicknameUpdateCallback dismisses it once
        // the user fetch returns.
        if (response.code == 1)
            (new GetUserRequest(new ProfileNicknameUpdateCallback(this))).withUid("" + UserSession.getUserInfo().uid);
        // -5: the nickname was rejected for containing sensitive words
        else if (response.code == -5) {
            ToastUtils.showToast(activity.mContext, "\u6635\u79F0\u542B\u6709\u654F\u611F\u8BCD");
            activity.dismissLoading();
        } else {
            activity.dismissLoading();
            ToastUtils.showToast(activity.mContext, (new StringBuilder()).append("\u4FDD\u5B58\u5931\u8D25:").append(response.message).toString());
            activity.dismissLoading();
        }
    }

    /**
     * A transport error closes the whole activity after the toast, instead of only clearing the
     * loading indicator.
     */
    @Override
    public void onError(int type, HashMap<String, Object> error) {
        ToastUtils.showToast(activity.mContext, "\u4FDD\u5B58\u5931\u8D25");
        activity.finish();
    }
}
