/*
 * Confirms a friend deletion by showing a loading dialog and sending the current user's uid and
 * the friend's uid to the server, with the activity handler for the reply.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

/**
 * 删除好友 - 确认删除好友选项
 */
class DeleteFriendConfirmListener implements DialogUtils.DialogCallback {
    final ManageFriendsLongClickListener parent;
    /**
     * Uid of the friend to delete, already checked as non-empty and not a system uid by the
     * long-click listener.
     */
    final String uid;

    DeleteFriendConfirmListener(ManageFriendsLongClickListener parent, String uid) {
        this.parent = parent;
        this.uid = uid;
    }

    @Override
    public void onCallBack(String action, String data, String option) {
        // Only action "0" sends the request; the constant-first equals ignores a null action.
        if ("0".equals(action)) {
            DialogUtils.showLoading(parent.activity.mContext, "加载中...");
            ServerRequests.requestCode234(
                    String.valueOf(UserSession.currentUser.uid),
                    uid, parent.activity.mContext, parent.activity.handler);
        }
    }
}
