package com.alnolor.ui.adapter;

import android.os.Handler;
import android.os.Message;

import com.alnolor.j_libs.http.response.HttpResponse;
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
     * Closes the dialog. Code 1 marks the row "3"; otherwise the server's message is shown and the
     * row keeps its add-friend button.
     */
    public void handleMessage(Message message) {
        DialogUtils.dismissProgressDialog();
        HttpResponse response = (HttpResponse) message.obj;
        if (response.code != 1) {
            ToastUtils.showToast(this.parent.adapter.context, "添加失败：" + response.message);
            return;
        }
        ToastUtils.showToast(this.parent.adapter.context, "好友申请已发送");
        this.parent.bean.setFriend("3");
        this.parent.adapter.contacts.set(this.parent.position, this.parent.bean);
        this.parent.adapter.notifyDataSetChanged();
    }
}
