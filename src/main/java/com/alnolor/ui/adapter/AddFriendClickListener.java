/*
 * Handles a tap on a contact row's add-friend button. It shows a progress dialog, then sends
 * requestCode185 with the session uid and the row's cuid. The AddFriendHandler built from this
 * listener uses the stored bean and position to update the row when the reply arrives.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.BrokeContactUserInfoBean;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

class AddFriendClickListener implements View.OnClickListener {

    final BrokeContactAdapter adapter;
    final BrokeContactUserInfoBean bean;
    final int position;

    AddFriendClickListener(BrokeContactAdapter adapter, BrokeContactUserInfoBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    public void onClick(View view) {
        DialogUtils.showProgressDialog(this.adapter.context, "发送中...");
        // A cuid that is not a decimal number makes Long.valueOf throw here, after the dialog is
        // already showing.
        ServerRequests.requestCode185(UserSession.getInstance().uid, Long.valueOf(this.bean.getCuid()).longValue(), new AddFriendHandler(this), this.adapter.context);
    }
}
