package com.alnolor.ui.fragment.broke;

import java.util.HashMap;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.DialogUtils;

/**
 * On success, removes the item the request was sent for, wherever it stands in the list by then.
 */
class DeleteBrokeItemCallback implements ImageLoaderManager.ResponseListener {
    final ProfileMyBrokeHandler owner;
    final BrokeNewsBean bean;

    DeleteBrokeItemCallback(ProfileMyBrokeHandler owner, BrokeNewsBean bean) {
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
        DialogUtils.dismissLoading();
    }
}
