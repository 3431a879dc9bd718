/*
 * Forwards network callbacks to BrokeMainFragment's handler as messages whose what is the request
 * code, so the results are handled on the handler's thread.
 */
package com.alnolor.ui.fragment.news;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class BrokeResponseListener implements ImageLoaderManager.ResponseListener {
    final BrokeMainFragment fragment;

    BrokeResponseListener(BrokeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int what, Object response) {

        fragment.handler.sendMessage(fragment.handler.obtainMessage(what, response));
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {

        // Errors post the same code with a null obj; for 301, BrokeMessageHandler treats that as
        // no types.
        fragment.handler.sendMessage(fragment.handler.obtainMessage(what));
    }

}
