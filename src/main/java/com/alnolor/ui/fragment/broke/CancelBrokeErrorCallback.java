package com.alnolor.ui.fragment.broke;

import java.util.HashMap;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.DialogUtils;

/**
 * On success, drops the item the request was sent for, wherever it stands by then, and refreshes.
 */
class CancelBrokeErrorCallback implements ImageLoaderManager.ResponseListener {
    final ProfileMyBrokeHandler owner;
    final BrokeNewsBean bean;

    CancelBrokeErrorCallback(ProfileMyBrokeHandler owner, BrokeNewsBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onResponse(int what, Object result) {
        DialogUtils.dismissLoading();
        owner.fragment.items.remove(bean);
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
