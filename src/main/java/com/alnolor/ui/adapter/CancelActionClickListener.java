/*
 * Opens a confirm dialog for a row's cancel button, with the title and message chosen by the
 * adapter's mode. CancelActionConfirmCallback then posts the matching code for the stored
 * position.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.utils.DialogUtils;

class CancelActionClickListener implements View.OnClickListener {

    final BrokeNewsAdapter2 adapter;
    final int position;

    CancelActionClickListener(BrokeNewsAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        String title = "";
        String message = "";
        // Modes other than 2, 3 and 1 leave both strings empty but still open the dialog.
        if (this.adapter.mode == 2) {
            title = "取消喜欢";
            message = "确定取消喜欢该用户？";
        } else if (this.adapter.mode == 3) {
            title = "取消联系";
            message = "确定取消联系该用户？";
        } else if (this.adapter.mode == 1) {
            title = "取消认领";
            message = "确定取消认领该用户？";
        }
        DialogUtils.showConfirmDialog(this.adapter.context, title, message, new CancelActionConfirmCallback(this));
    }
}
