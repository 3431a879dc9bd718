/*
 * Turns the reply to the unread-message-count request into an app event. On code 1 it updates the
 * shared ChatBean from UserInfoUtils and posts it as a receivePushMsg event on the app's EventBus.
 * Replies with any other code, and errors, produce no event.
 */
package com.alnolor.ui.fragment.news;

import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserInfoUtils;

import java.util.HashMap;

class PushMsgResponseListener implements ImageLoaderManager.ResponseListener {
    final NewsMainFragment fragment;

    PushMsgResponseListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int what, Object response) {

        HttpResponse hr = (HttpResponse) response;
        if (hr.code != 1) {
            return;
        }

        try {

            // 获取消息数量
            ChatBean cb = UserInfoUtils.getChatBean();
            int count = StringUtils.toInt(hr.data);
            // expireTime moves 60 seconds ahead only when the count changes; for example, 3
            // followed by 3 keeps the old expiry, but the event is posted either way.
            if (cb.count != count) {
                cb.count = count;
                cb.expireTime = System.currentTimeMillis() + 60 * 1000;
            }

            EventBean bean = new EventBean();
            bean.setEventName("receivePushMsg");
            bean.setEventParams(cb);
            EventBus.getInstance().post(new EventMessage2(bean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {

    }
}
