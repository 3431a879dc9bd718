/*
 * Passes a retried list request's result to the fragment's handler as obj under the request's what
 * code. On failure it sends an empty message, and for codes 277, 300 and 308 BrokeListHandler ends
 * the page with footer state 3.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class BrokeListRetryRequestCallback implements ImageLoaderManager.ResponseListener {
    final BrokeListFragment fragment;

    BrokeListRetryRequestCallback(BrokeListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(int what, HashMap<String, Object> extraParams) {
        fragment.handler.sendEmptyMessage(what);
    }

    @Override
    public void onResponse(int what, Object result) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(what, result));
    }
}
