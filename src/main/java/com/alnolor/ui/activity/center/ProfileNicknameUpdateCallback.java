/*
 * Handles the user fetch that follows a successful profile save. On code 1 it posts a
 * find_u_like_ad event on the app EventBus and shows a success toast. If the saved parameters held
 * a nick, it also copies that nick into the session, saves it and refreshes the profile. Every
 * reply or error ends edit mode and clears the loading indicator.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.HashMap;

class ProfileNicknameUpdateCallback implements ImageLoaderManager.ResponseListener {
    final ProfileNicknameSaveCallback parent;

    ProfileNicknameUpdateCallback(ProfileNicknameSaveCallback profilenicknamesavecallback) {
        parent = profilenicknamesavecallback;
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        ToastUtils.showToast(parent.activity.mContext, "\u4FDD\u5B58\u5931\u8D25");
        parent.activity.setEditing(false);
        parent.activity.dismissLoading();
    }

    @Override
    public void onResponse(int type, Object obj) {
        // Any code other than 1 only shows the failure toast; the session keeps its old nick.
        if (((HttpResponse) obj).code == 1) {
            EventBean eventbean = new EventBean();
            eventbean.setEventName("find_u_like_ad");
            EventBus.getInstance().post(new EventMessage(eventbean));
            ToastUtils.showToast(parent.activity.mContext, "\u4FDD\u5B58\u6210\u529F");
            // Only a save that included nick changes the session, so a save without that key
            // refreshes nothing here.
            if (parent.params.containsKey("nick")) {
                UserSession.getInstance().nick = (String) parent.params.get("nick");
                UserSession.saveUserInfo(UserSession.getInstance());
                parent.activity.refreshProfile();
            }
        } else {
            ToastUtils.showToast(parent.activity.mContext, "\u4FDD\u5B58\u5931\u8D25");
        }
        // Runs for both success and failure so the screen always leaves edit mode after the reply.
        parent.activity.setEditing(false);
        parent.activity.dismissLoading();
    }
}
