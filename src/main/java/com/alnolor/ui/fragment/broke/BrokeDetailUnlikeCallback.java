/*
 * Forwards the unlike request's response to the fragment's handler under its what code, with the
 * result as obj. Errors post nothing, so the unlike already shown by the click listener stays in
 * place.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class BrokeDetailUnlikeCallback implements ImageLoaderManager.ResponseListener {
    final BrokeDetailClickListener clickListener;

    BrokeDetailUnlikeCallback(BrokeDetailClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onError(int what, HashMap<String, Object> otherParams) {
    }

    @Override
    public void onResponse(int what, Object result) {
        clickListener.fragment.handler.sendMessage(clickListener.fragment.handler.obtainMessage(what, result));
    }
}
