/*
 * Handles the reply to the friend request that the confirm-invite button sends when inviteStatus
 * is 1.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.event.EventBus;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.HashMap;

class InfluenceUpdateListener implements ImageLoaderManager.ResponseListener {
    final ProfileViewClickListener clickListener;

    InfluenceUpdateListener(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(int type, Object response) {
        HttpResponse httpResponse = (HttpResponse) response;
        if (httpResponse.status == 1) {
            // On status 1 the body is parsed as the user's new influence. The invite is cleared by
            // setting inviteStatus to 0, and the updated userInfo is saved through UserSession
            // before the views are redrawn.
            int influence = StringUtils.toInt(httpResponse.body);
            clickListener.profileActivity.userInfo.inviteStatus = 0;
            clickListener.profileActivity.userInfo.influence = influence;
            UserSession.saveUser(clickListener.profileActivity.userInfo);
            clickListener.profileActivity.refreshViews(false);

            // This matches InfluenceRequestCallback but shows a "+5" toast, and it posts the same
            // InfluenceEvent name.
            ToastUtils.showInfluenceToast(clickListener.profileActivity.mContext, "影响力 +5");

            EventBean eventBean = new EventBean();
            eventBean.setEventName("InfluenceEvent");
            EventBus.getDefault().post(new EventMessage2(eventBean));
        }

        // This runs for any status, so a reply other than 1 ends the loading state without
        // touching userInfo.
        clickListener.profileActivity.dismissLoading();
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        clickListener.profileActivity.dismissLoading();
    }
}
