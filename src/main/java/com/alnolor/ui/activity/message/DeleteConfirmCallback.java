/*
 * Confirmation callback for deleting the long-pressed conversation. On confirm, a one-to-one chat
 * (type 0) is deleted through a server request, while any other type goes straight to message 192
 * on the activity's handler.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class DeleteConfirmCallback implements DialogUtils.DialogCallback {
    final MessageItemLongClickListener listener;

    DeleteConfirmCallback(MessageItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallBack(String resultCode, String str, String uid) {
        // Any result code other than "0" returns without doing anything.
        if (!"0".equals(resultCode))
            return;
        if (listener.activity.chatEntries.get(listener.activity.selectedIndex).chatType == 0) {
            DialogUtils.showLoading(listener.activity.mContext, "加载中...");
            ServerRequests.requestCode192(listener.activity.chatEntries.get(listener.activity.selectedIndex).oid,
                    listener.activity.handler, listener.activity.mContext, 0);
        } else
            listener.activity.handler.sendEmptyMessage(192);
    }

}
