package com.alnolor.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.DialogUtils;

class UploadContactsHandler extends Handler {
    final UploadContactsDialog dialog;

    UploadContactsHandler(UploadContactsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 122: // 上传成功
                DialogUtils.dismissLoading();
                if (dialog.callBack != null) dialog.callBack.onCallBack("2", null, null);
                dialog.dismiss();
                break;
            case 1028: // 没有联系人
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
