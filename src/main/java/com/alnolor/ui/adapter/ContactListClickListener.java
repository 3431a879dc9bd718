/*
 * Opens ProfileWantContactListActivity for the bean bound to this row, passing it as the
 * "brokeInfo" extra.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.broke.ProfileWantContactListActivity;

class ContactListClickListener implements View.OnClickListener {

    final BrokeNewsAdapter2 adapter;
    final BrokeNewsBean bean;

    ContactListClickListener(BrokeNewsAdapter2 adapter, BrokeNewsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public void onClick(View view) {
        // The activity is started from the adapter's context, which is whatever context the
        // adapter was constructed with.
        Intent intent = new Intent(adapter.context, ProfileWantContactListActivity.class);
        intent.putExtra("brokeInfo", this.bean);
        adapter.context.startActivity(intent);
    }
}
