/*
 * Click handler built for one tag: it sends request 137 with the current user's uid and that tag's
 * tid, and the activity's tagHandler receives the reply.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;

class TagClickListener implements View.OnClickListener {
    final ProfileMainActivity activity;
    final TagsInfoBean tagInfo;

    TagClickListener(ProfileMainActivity profilemainactivity, TagsInfoBean tagsinfobean) {
        activity = profilemainactivity;
        tagInfo = tagsinfobean;
    }

    @Override
    public void onClick(View view) {
        ServerRequests.requestCode137(activity.mContext, "" + UserSession.getInstance().uid, tagInfo.tid, activity.tagHandler);
    }
}
