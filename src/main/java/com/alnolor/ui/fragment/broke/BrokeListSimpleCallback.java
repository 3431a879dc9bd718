/*
 * Hands a list request's result to the fragment's handler as obj, keeping the request's what code.
 * An error becomes an empty message, which BrokeListHandler handles as an empty page for codes
 * 277, 300 and 308.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class BrokeListSimpleCallback implements ImageLoaderManager.ResponseListener {
    final BrokeListFragment fragment;

    BrokeListSimpleCallback(BrokeListFragment fragment) {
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
