package com.alnolor.ui.dialog;

import android.content.DialogInterface;

class UploadContactsDismissListener implements DialogInterface.OnDismissListener {
    final UploadContactsDialog dialog;

    UploadContactsDismissListener(UploadContactsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (dialog.callBack != null) dialog.callBack.onCallBack("0", null, null);
    }
}
