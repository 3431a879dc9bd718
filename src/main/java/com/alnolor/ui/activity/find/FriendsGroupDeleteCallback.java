/*
 * Receives the answer from the delete-group confirmation opened by
 * FriendsGroupItemLongClickListener. On callId "0" it records the row being removed, shows loading
 * and sends request 159 with that group's id.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class FriendsGroupDeleteCallback implements DialogUtils.DialogCallback {

    final FriendsGroupItemLongClickListener listener;
    final int position;

    FriendsGroupDeleteCallback(FriendsGroupItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCallBack(String callId, String content1, String content2) {
        if ("0".equals(callId)) {
            // This must be set before the request, because FriendsGroupHandler's case 159 removes
            // this index from groups and from the cached groups JSON.
            listener.activity.selectedPosition = position;
            DialogUtils.showLoading(listener.activity.mContext, "加载中...");
            ServerRequests.requestCode159(UserSession.accountInfo.uid + "", listener.activity.groups.get(position).getGroupId(), listener.activity.handler, listener.activity.mContext, true);
        }
    }
}
