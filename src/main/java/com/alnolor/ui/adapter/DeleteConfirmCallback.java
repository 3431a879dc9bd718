/*
 * On result "0" posts code 4096 with the position as arg1 and arg2. newsList is left untouched, so
 * removing the row falls to the handler's owner.
 */
package com.alnolor.ui.adapter;

import com.alnolor.utils.DialogUtils;

class DeleteConfirmCallback implements DialogUtils.DialogCallback {

    final DeleteBrokeNewsClickListener parent;

    DeleteConfirmCallback(DeleteBrokeNewsClickListener parent) {
        this.parent = parent;
    }

    public void onCallBack(String result, String text, String extra) {
        if (result.equals("0")) {
            this.parent.adapter.handler.sendMessage(this.parent.adapter.handler.obtainMessage(4096, this.parent.position, this.parent.position));
        }
    }
}
