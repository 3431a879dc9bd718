package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

/**
 * 开放平台已绑定时的选择：选"解除绑定"回调 "1"，然后关闭
 */
public class DeleteBindSelectDialog extends Dialog {

    DialogUtils.DialogCallback callBack;

    public DeleteBindSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public DeleteBindSelectDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_bind_select);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        findViewById(R.id.delete_bind_select_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onCallBack("1", null, null);
                }
            }
        });
        findViewById(R.id.delete_bind_select_cancel).setOnClickListener(new DismissClickListener(this));
    }
}
