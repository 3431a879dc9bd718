/*
 * Turns a confirmed cancel dialog into a handler message. Result "0" with mode 2, 3 or 1 sends
 * code 4098, 4099 or 4100, with the row position as both arg1 and arg2.
 */
package com.alnolor.ui.adapter;

import com.alnolor.utils.DialogUtils;

class CancelActionConfirmCallback implements DialogUtils.DialogCallback {

    final CancelActionClickListener parent;

    CancelActionConfirmCallback(CancelActionClickListener parent) {
        this.parent = parent;
    }

    public void onCallBack(String result, String text, String extra) {
        // Any other result or mode sends nothing. The handler is used unchecked, so setHandler
        // must have run before the user confirms.
        if (result.equals("0")) {
            if (this.parent.adapter.mode == 2) {
                this.parent.adapter.handler.sendMessage(this.parent.adapter.handler.obtainMessage(4098, this.parent.position, this.parent.position));
            } else if (this.parent.adapter.mode == 3) {
                this.parent.adapter.handler.sendMessage(this.parent.adapter.handler.obtainMessage(4099, this.parent.position, this.parent.position));
            } else if (this.parent.adapter.mode == 1) {
                this.parent.adapter.handler.sendMessage(this.parent.adapter.handler.obtainMessage(4100, this.parent.position, this.parent.position));
            }
        }
    }
}
