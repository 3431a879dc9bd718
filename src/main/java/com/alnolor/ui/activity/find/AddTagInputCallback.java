/*
 * Handles the result of the tag text-input dialog by showing a loading dialog and sending the
 * typed text with the activity's uid to the server, passing the activity handler for the reply.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

/**
 * 添加标签输入的返回结果接口
 */
class AddTagInputCallback implements DialogUtils.DialogCallback {
    final NotJoinUserClickListener owner;

    AddTagInputCallback(NotJoinUserClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onCallBack(String varId, String editContent, String option) {
        // Only the value "1" starts a request; varId must not be null, since equals is called on
        // it.
        if (varId.equals("1")) {
            DialogUtils.showLoading(owner.activity.mContext, "加载中...");
            ServerRequests.requestCode135(
                    owner.activity.mContext, "" + owner.activity.uid,
                    editContent, owner.activity.handler);
        }
    }
}
