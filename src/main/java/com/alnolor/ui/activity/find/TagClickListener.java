/*
 * Sends a tag-click request carrying the activity's uid and this tag's tid, and lets the activity
 * handler process the reply.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.api.ServerRequests;

/**
 * 标签点击
 */
class TagClickListener implements View.OnClickListener {
    final NotJoinUserActivity activity;
    /**
     * The tag bound to this listener; only its tid goes into the request.
     */
    final TagsInfoBean tag;

    TagClickListener(NotJoinUserActivity activity, TagsInfoBean tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        ServerRequests.requestCode137(
                activity.mContext, "" + activity.uid, tag.tid, activity.handler);
    }
}
