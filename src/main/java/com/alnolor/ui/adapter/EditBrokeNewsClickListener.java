/*
 * Passes the row's bean as the "ext" extra to CreateBrokeTheNewsActivity, started from the
 * adapter's context. The bean is the one captured at bind time, not read from newsList at click
 * time.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;

class EditBrokeNewsClickListener implements View.OnClickListener {

    final BrokeNewsAdapter2 adapter;
    final BrokeNewsBean bean;

    EditBrokeNewsClickListener(BrokeNewsAdapter2 adapter, BrokeNewsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, CreateBrokeTheNewsActivity.class);
        intent.putExtra("ext", this.bean);
        this.adapter.context.startActivity(intent);
    }
}
