/*
 * Forwards the unlike request's response to the adapter's handler, with the code as what and the
 * result as obj. Errors are dropped, so the local decrement made by PraiseClickListener2 stays.
 */
package com.alnolor.ui.adapter;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class CancelPraiseCallback implements ImageLoaderManager.ResponseListener {

    final PraiseClickListener2 parent;

    CancelPraiseCallback(PraiseClickListener2 parent) {
        this.parent = parent;
    }

    public void onError(int code, HashMap<String, Object> params) {
    }

    public void onResponse(int code, Object result) {
        this.parent.adapter.handler.sendMessage(this.parent.adapter.handler.obtainMessage(code, result));
    }
}
