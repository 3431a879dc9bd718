/*
 * Forwards the like request's outcome to the adapter's handler. A response is sent with the code
 * as what and the result as obj; an error is sent as a message carrying only the code, and its
 * params map is not passed on.
 */
package com.alnolor.ui.adapter;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class PraiseCallback implements ImageLoaderManager.ResponseListener {

    final PraiseClickListener2 parent;

    PraiseCallback(PraiseClickListener2 parent) {
        this.parent = parent;
    }

    public void onError(int code, HashMap<String, Object> params) {
        this.parent.adapter.handler.sendMessage(this.parent.adapter.handler.obtainMessage(code));
    }

    public void onResponse(int code, Object result) {
        this.parent.adapter.handler.sendMessage(this.parent.adapter.handler.obtainMessage(code, result));
    }
}
