/*
 * Adds a tag that is already known, with no typing. It shows a loading message and sends
 * requestCode135 with the session uid and the bound bean's name, the same request the typed-tag
 * dialog sends.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;

class ProfileTagAddListener implements View.OnClickListener {
    final ProfileTagsActivity activity;
    final TagsInfoBean bean;

    ProfileTagAddListener(ProfileTagsActivity outer,TagsInfoBean tag) {
        activity = outer;
        bean = tag;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading("\u6dfb\u52a0\u4e2d...");
        ServerRequests.requestCode135(activity.mContext, UserSession.getInstance().uid+"", bean.name, activity.handler);
    }
}
