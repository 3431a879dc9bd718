/*
 * Relays a list request's outcome to the fragment's handler under its what code. A response
 * carries the result as obj. An error sends an empty message, which for codes 277, 300 and 308
 * BrokeListHandler treats as an empty page with footer state 3.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class BrokeListRequestCallback implements ImageLoaderManager.ResponseListener {
    final BrokeListFragment fragment;

    BrokeListRequestCallback(BrokeListFragment fragment) {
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
