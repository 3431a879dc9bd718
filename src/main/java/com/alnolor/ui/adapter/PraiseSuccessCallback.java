/*
 * Passes responses of the praise removal request to the adapter's Handler as a message with the
 * flag and the response object; errors are dropped without any message.
 */
package com.alnolor.ui.adapter;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class PraiseSuccessCallback implements ImageLoaderManager.ResponseListener {

    final PraiseClickListener4 parent;

    PraiseSuccessCallback(PraiseClickListener4 parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(int flag, Object response) {
        parent.adapter.handler.sendMessage(parent.adapter.handler.obtainMessage(flag, response));
    }

    @Override
    public void onError(int flag, HashMap<String, Object> map) {

    }

}
