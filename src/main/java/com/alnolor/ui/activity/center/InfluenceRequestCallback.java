/*
 * Handles the reply to the relation removal that the confirm-invite button sends when inviteStatus
 * is not 1. On status 1 it tells the activity the relation is confirmed, shows a "-5" influence
 * toast and posts an InfluenceEvent on the event bus.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.api.DefaultErrorListener;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.event.EventBus;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

class InfluenceRequestCallback extends DefaultErrorListener {
    final ProfileViewClickListener clickListener;

    InfluenceRequestCallback(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(int type, Object response) {
        HttpResponse httpResponse = (HttpResponse) response;
        if (httpResponse.status == 1) {
            clickListener.profileActivity.onRelationConfirmed();
            ToastUtils.showInfluenceToast(clickListener.profileActivity.mContext, "影响力 -5");

            EventBean eventBean = new EventBean();
            eventBean.setEventName("InfluenceEvent");
            EventBus.getDefault().post(new EventMessage2(eventBean));
        }
        // This runs for every status, and onError dismisses too, so the loading shown before the
        // request is cleared on all outcomes.
        clickListener.profileActivity.dismissLoading();
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        clickListener.profileActivity.dismissLoading();
    }
}
