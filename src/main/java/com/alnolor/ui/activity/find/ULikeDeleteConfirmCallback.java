/*
 * Handles the confirmation for removing a sent like. On callId "0" it removes the row from
 * sentAdapter, using the view and index captured at long-press time. It then sends request 264
 * with that user's uid.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class ULikeDeleteConfirmCallback implements DialogUtils.DialogCallback {

    final ULikeSentItemLongClickListener listener;
    final View view;
    final int position;
    final ULikeUserinfoBean bean;

    ULikeDeleteConfirmCallback(ULikeSentItemLongClickListener listener, View view, int position, ULikeUserinfoBean bean) {
        this.listener = listener;
        this.view = view;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onCallBack(String callId, String content1, String content2) {
        // Any callId other than "0" leaves both the list and the server untouched.
        if (callId.equals("0")) {
            // The row is removed before the request is sent, so it disappears whatever the server
            // later replies.
            listener.activity.sentAdapter.removeItem(view, position);
            ServerRequests.requestCode264(listener.activity.mContext, listener.activity.handler, bean.uid);
        }
    }
}
