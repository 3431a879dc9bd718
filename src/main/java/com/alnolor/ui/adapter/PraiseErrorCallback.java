/*
 * Passes both outcomes of the praise query request to the adapter's Handler: a response becomes a
 * message with its flag and object, an error a message holding only its code.
 */
package com.alnolor.ui.adapter;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class PraiseErrorCallback implements ImageLoaderManager.ResponseListener {

    final PraiseClickListener4 parent;

    PraiseErrorCallback(PraiseClickListener4 parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(int flag, Object response) {
        parent.adapter.handler.sendMessage(parent.adapter.handler.obtainMessage(flag, response));
    }

    @Override
    public void onError(int what, HashMap<String, Object> map) {
        parent.adapter.handler.sendMessage(parent.adapter.handler.obtainMessage(what));
    }
}
