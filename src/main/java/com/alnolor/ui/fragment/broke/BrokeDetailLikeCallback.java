/*
 * Forwards the like request's outcome to the fragment's handler under the same what code. A
 * response carries the result as obj, and an error posts the code with a null obj, which is how
 * the handler can tell the two apart.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class BrokeDetailLikeCallback implements ImageLoaderManager.ResponseListener {
    final BrokeDetailClickListener clickListener;

    BrokeDetailLikeCallback(BrokeDetailClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onError(int what, HashMap<String, Object> otherParams) {
        clickListener.fragment.handler.sendMessage(clickListener.fragment.handler.obtainMessage(what));
    }

    @Override
    public void onResponse(int what, Object result) {
        clickListener.fragment.handler.sendMessage(clickListener.fragment.handler.obtainMessage(what, result));
    }
}
