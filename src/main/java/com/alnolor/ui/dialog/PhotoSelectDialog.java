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
 * 选择图片来源的底部对话框。回调第一个参数 "1" 为拍照，"2" 为从相册选择；取消不回调。
 */
public class PhotoSelectDialog extends Dialog {

    DialogUtils.DialogCallback callBack;

    public PhotoSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public PhotoSelectDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_select);

        Window window = getWindow();
        // 铺满宽度，显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        PhotoSelectClickListener listener = new PhotoSelectClickListener(this);
        findViewById(R.id.dialog_photo_select_camera).setOnClickListener(listener);
        findViewById(R.id.dialog_photo_select_album).setOnClickListener(listener);
        findViewById(R.id.dialog_photo_select_cancel).setOnClickListener(listener);
    }
}
