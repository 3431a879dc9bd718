package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class UploadContactsClickListener implements View.OnClickListener {
    final UploadContactsDialog dialog;

    UploadContactsClickListener(UploadContactsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.autoUpload) {
            // The reply, 122 or 1028 for no contacts, comes back to the dialog's own handler.
            DialogUtils.showLoading(dialog.mContext, "上传中...");
            ServerRequests.uploadContacts(dialog.mContext, dialog.handler);
        } else if (dialog.callBack != null) {
            dialog.callBack.onCallBack("1", null, null);
        }
    }
}
