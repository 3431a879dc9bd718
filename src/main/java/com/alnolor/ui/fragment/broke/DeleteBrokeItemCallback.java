package com.alnolor.ui.fragment.broke;

import java.util.HashMap;

import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.DialogUtils;

/**
 * On success, removes the row at the index captured when the request was sent. That index must
 * still point to the same item.
 */
class DeleteBrokeItemCallback implements ImageLoaderManager.ResponseListener {
    final ProfileMyBrokeHandler owner;
    final int position;

    DeleteBrokeItemCallback(ProfileMyBrokeHandler owner, int position) {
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
        DialogUtils.dismissLoading();
    }
}
