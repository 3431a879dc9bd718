/*
 * Confirm callback for deleting one tag record. On button "0" it shows loading and sends
 * requestCode237 with the bean's tid, id and type. It passes a new ProfileTagDeleteHandler holding
 * this callback, so the reply can reach both the record and the activity.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class ProfileTagDeleteCallback implements DialogUtils.DialogCallback {
    final ProfileTagLongClickListener listener;
    final TagsInfoBean bean;


    ProfileTagDeleteCallback(ProfileTagLongClickListener outer,TagsInfoBean tag) {
        listener = outer;
        bean = tag;
    }

    @Override
    public void onCallBack(String buttonId, String inputString1, String inputString2) {
        // Here "0" is the acting button, while the add dialog acts on "1".
        if (buttonId.equals("0")) {
            listener.activity.showLoading();
            ServerRequests.requestCode237(bean.tid, bean.id, bean.type, listener.activity.mContext, new ProfileTagDeleteHandler(this));
        }
    }
}
