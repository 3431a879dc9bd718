/*
 * Confirms deletion of the whole post. When the dialog returns "0", it shows a progress dialog and
 * sends request code 280 for the post id, reaching the fragment through the dialog listener that
 * created it. Other results do nothing.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class BrokeDetailDeleteConfirmCallback implements DialogUtils.DialogCallback {
    final BrokeDetailDialogListener dialogListener;

    BrokeDetailDeleteConfirmCallback(BrokeDetailDialogListener dialogListener) {
        super();
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCallBack(String result, String titleText, String msgText) {
        if (result.equals("0")) {
            DialogUtils.showProgressDialog(dialogListener.fragment.context, "加载中...");
            ServerRequests.requestCode280(dialogListener.fragment.handler, dialogListener.fragment.context, dialogListener.fragment.newsBean.getBro_id());
        }
    }
}
