/*
 * Opens a chat screen with the tapped contact. It creates an intent for ChatMainActivity carrying
 * the contact's cuid under the oid extra and starts it from the owning adapter's context. The
 * tapped view itself is ignored.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.BrokeContactUserInfoBean;
import com.alnolor.ui.activity.message.ChatMainActivity;

class BrokeContactChatListener implements View.OnClickListener {
    final BrokeContactUserInfoBean userInfo;
    final BrokeContactAdapter adapter;

    BrokeContactChatListener(BrokeContactAdapter adapter, BrokeContactUserInfoBean userInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, ChatMainActivity.class);
        intent.putExtra("oid", this.userInfo.getCuid());
        this.adapter.context.startActivity(intent);
    }
}
