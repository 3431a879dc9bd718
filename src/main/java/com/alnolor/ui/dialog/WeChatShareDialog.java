package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

/**
 * 邀请微信好友：选"微信好友"回调 "1"，选"朋友圈"回调 "2"，然后关闭
 */
public class WeChatShareDialog extends Dialog {

    DialogUtils.DialogCallback callBack;

    public WeChatShareDialog(Context context, int theme) {
        super(context, theme);
    }

    public WeChatShareDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_share);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        WeChatShareClickListener listener = new WeChatShareClickListener(this);
        findViewById(R.id.wechat_share_friends).setOnClickListener(listener);
        findViewById(R.id.wechat_share_moments).setOnClickListener(listener);
        findViewById(R.id.wechat_share_cancel).setOnClickListener(new DismissClickListener(this));
    }
}
