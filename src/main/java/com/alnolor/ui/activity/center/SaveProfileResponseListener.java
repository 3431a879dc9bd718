/*
 * Handles the reply to a profile save from ProfileDetailEditActivity. Code 1 chains a
 * GetUserRequest for the session's uid, and SaveFinishListener handles its result. Code -5 shows
 * its own fixed toast. Other codes show a failure toast with the server message. A request error
 * shows a toast and finishes the activity.
 */
package com.alnolor.ui.activity.center;

import java.util.HashMap;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.DefaultErrorListener;
import com.alnolor.api.GetUserRequest;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

class SaveProfileResponseListener extends DefaultErrorListener {
    final ProfileDetailEditActivity activity;

    SaveProfileResponseListener(ProfileDetailEditActivity profiledetaileditactivity) {
        activity = profiledetaileditactivity;
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        ToastUtils.showToast(activity.mContext, "\u4FDD\u5B58\u5931\u8D25");
        activity.finish();
    }

    @Override
    public void onResponse(int type, Object obj) {
        HttpResponse httpresponse = (HttpResponse)obj;
        if(httpresponse.code == 1) {
            // reload the user's data after a successful save
            (new GetUserRequest(new SaveFinishListener(this))).withUid((new StringBuilder()).append("").append(UserSession.getUserInfo().uid).toString());
            return;
        }
        // Code -5 gets a fixed message instead of the server's text, and the activity stays open.
        if(httpresponse.code == -5) {
            ToastUtils.showToast(activity.mContext, "\u6635\u79F0\u542B\u6709\u654F\u611F\u8BCD");
            activity.dismissLoading();
            return;
        } else {
            activity.dismissLoading();
            // The toast appends httpresponse.message to a fixed prefix. Loading is dismissed both
            // before and after the toast, and the activity stays open.
            ToastUtils.showToast(activity.mContext, (new StringBuilder()).append("\u4FDD\u5B58\u5931\u8D25:").append(httpresponse.message).toString());
            activity.dismissLoading();
            return;
        }
    }
}
