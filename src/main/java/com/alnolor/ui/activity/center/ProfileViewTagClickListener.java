package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.TagsInfoBean;

/**
 * 点别人的标签：赞同或取消赞同，回复（137）交给页面的 handler
 */
class ProfileViewTagClickListener implements View.OnClickListener {
    final ProfileViewActivity activity;
    final TagsInfoBean tagInfo;

    ProfileViewTagClickListener(ProfileViewActivity activity, TagsInfoBean tagInfo) {
        this.activity = activity;
        this.tagInfo = tagInfo;
    }

    @Override
    public void onClick(View view) {
        ServerRequests.requestCode137(activity.mContext, "" + activity.uid, tagInfo.tid, activity.handler);
    }
}
