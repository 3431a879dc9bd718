/*
 * Asks for confirmation before a delete. On confirm, DeleteConfirmCallback posts code 4096 with
 * the stored position to the adapter's handler.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.utils.DialogUtils;

class DeleteBrokeNewsClickListener implements View.OnClickListener {

    final BrokeNewsAdapter2 adapter;
    final int position;

    DeleteBrokeNewsClickListener(BrokeNewsAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        DialogUtils.showConfirmDialog(this.adapter.context, "删除", "确定删除该条爆料？", new DeleteConfirmCallback(this));
    }
}
