package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

/**
 * 单行文字输入对话框。type：1 添加标签，2 设置备注，3 修改昵称。
 * 点确定回调 ("1", 输入的文字, null)；取消只关闭。
 */
public class EditTextDialog extends Dialog {

    DialogUtils.DialogCallback callBack;
    EditText inputEdit;
    private int type = 1;
    private String defaultTxt;

    public EditTextDialog(Context context, int theme) {
        super(context, theme);
    }

    public EditTextDialog setType(int type) {
        this.type = type;
        return this;
    }

    public EditTextDialog setDefaultTxt(String defaultTxt) {
        this.defaultTxt = defaultTxt;
        return this;
    }

    public EditTextDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // 打开时弹出键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView titleView = (TextView) findViewById(R.id.edit_text_dialog_title);
        inputEdit = (EditText) findViewById(R.id.edit_text_dialog_input);
        switch (type) {
            case 2:
                titleView.setText("设置备注");
                inputEdit.setHint("请输入备注名");
                break;
            case 3:
                titleView.setText("修改昵称");
                inputEdit.setHint("请输入昵称");
                break;
            default:
                titleView.setText("添加标签");
                inputEdit.setHint("请输入标签");
                break;
        }
        if (defaultTxt != null) {
            inputEdit.setText(defaultTxt);
            inputEdit.setSelection(inputEdit.length());
        }

        findViewById(R.id.edit_text_dialog_ok).setOnClickListener(new EditTextOkListener(this));
        findViewById(R.id.edit_text_dialog_cancel).setOnClickListener(new DismissClickListener(this));
    }
}
