/*
 * Handles the reply to the add-friend request (what 185) for ProfileMapOtherUserDialog. It shows a
 * success or failure toast, closes the loading indicator and dismisses the dialog.
 */
package com.alnolor.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

class ProfileMapOtherUserHandler extends Handler {
    final ProfileMapOtherUserDialog dialog;

    ProfileMapOtherUserHandler(ProfileMapOtherUserDialog profileMapOtherUserDialog) {
        dialog = profileMapOtherUserDialog;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 185:
                HttpResponse response = (HttpResponse) msg.obj;
                // Code 1 counts as success; any other code shows the server message after the
                // failure prefix. Both outcomes close the loading indicator and the dialog.
                if (response.code == 1) {
                    ToastUtils.showToast(dialog.mContext, "好友申请已发送，等待对方接受");
                } else {
                    ToastUtils.showToast(dialog.mContext, "添加失败：" + response.message);
                }
                DialogUtils.dismissLoading();
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
