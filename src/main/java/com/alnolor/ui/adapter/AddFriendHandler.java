package com.alnolor.ui.adapter;

import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

/**
 * Created on the click thread, so handleMessage runs on the UI thread, where the list can be
 * redrawn.
 */
class AddFriendHandler extends Handler {

    final AddFriendClickListener parent;

    AddFriendHandler(AddFriendClickListener parent) {
        this.parent = parent;
    }

    /**
     * Any message, whatever its code, closes the dialog and marks the row "3".
     */
    public void handleMessage(Message message) {
        DialogUtils.dismissProgressDialog();
        ToastUtils.showToast(this.parent.adapter.context, "好友申请已发送");
        this.parent.bean.setFriend("3");
        this.parent.adapter.contacts.set(this.parent.position, this.parent.bean);
        this.parent.adapter.notifyDataSetChanged();
    }
}
