/*
 * Receives the user data that SaveProfileResponseListener reloads after a successful save. On code
 * 1 it posts an EventMessage2 to the EventBus, shows a fixed toast and finishes the activity. On a
 * request error it finishes without a toast. On any other code it only dismisses loading and keeps
 * the screen open.
 */
package com.alnolor.ui.activity.center;

import java.util.HashMap;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager.ResponseListener;
import com.alnolor.utils.ToastUtils;

class SaveFinishListener implements ResponseListener {
    final SaveProfileResponseListener outer;

    SaveFinishListener(SaveProfileResponseListener saveprofileresponselistener) {
        outer = saveprofileresponselistener;
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        // The save itself already succeeded, so a failed reload still closes the activity.
        outer.activity.finish();
    }

    @Override
    public void onResponse(int type, Object obj) {
        HttpResponse httpresponse = (HttpResponse)obj;
        if(httpresponse.code == 1) {
            EventBean eventbean = new EventBean();
            eventbean.setEventName("find_u_like_ad");
            EventBus.getInstance().post(new EventMessage2(eventbean));
            ToastUtils.showToast(outer.activity.mContext, "\u4FDD\u5B58\u6210\u529F");
            outer.activity.finish();
            return;
        } else {
            outer.activity.dismissLoading();
            return;
        }
    }
}
