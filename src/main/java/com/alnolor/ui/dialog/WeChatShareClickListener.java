package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.R;

class WeChatShareClickListener implements View.OnClickListener {

    final WeChatShareDialog dialog;

    WeChatShareClickListener(WeChatShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callBack != null) {
            dialog.callBack.onCallBack(v.getId() == R.id.wechat_share_friends ? "1" : "2", null, null);
        }
    }
}
