package com.alnolor.ui.fragment.broke;

import java.util.HashMap;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.DialogUtils;

/**
 * On success, drops the row at the index captured when the request was sent, then refreshes.
 */
class CancelBrokeErrorCallback implements ImageLoaderManager.ResponseListener {
    final ProfileMyBrokeHandler owner;
    final int position;

    CancelBrokeErrorCallback(ProfileMyBrokeHandler owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(int what, Object result) {
        DialogUtils.dismissLoading();
        owner.fragment.items.remove(position);
        //刷新
        owner.fragment.refreshList();
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {
        // params must hold a non-null Integer under "error". Unboxing a missing value throws.
        int err = (int) params.get("error");
        HttpResponse response = new HttpResponse();
        response.status = -500;
        response.message = ImageLoaderManager.getInstance().errorMessage(err);
        // On error, sends an HttpResponse with status -500 and the mapped message, but only if the
        // fragment's handler is not null.
        if (owner.fragment.handler != null) {
            owner.fragment.handler.sendMessage(owner.fragment.handler.obtainMessage(what, response));
        }
    }
}
