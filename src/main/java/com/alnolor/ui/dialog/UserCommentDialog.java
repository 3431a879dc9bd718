package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

/**
 * 给用户写评论的对话框。提交时回调 ("0", 评论内容, null)；内容为空不回调。
 */
public class UserCommentDialog extends Dialog implements View.OnClickListener {

    private DialogUtils.DialogCallback callBack;
    private EditText inputEdit;

    public UserCommentDialog(Context context, int theme) {
        super(context, theme);
    }

    public UserCommentDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_user_comment);
        inputEdit = (EditText) findViewById(R.id.user_comment_input);
        findViewById(R.id.user_comment_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = inputEdit.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            return;
        }
        dismiss();
        if (callBack != null) {
            callBack.onCallBack("0", content, null);
        }
    }
}
