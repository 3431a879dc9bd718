package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

/**
 * 上传通讯录提示框。
 * 自动上传（默认）：点按钮由对话框自己上传通讯录，成功后回调 "2" 并关闭；
 * 不自动上传：点按钮只回调 "1"，由调用方上传并在结果回来后关闭对话框。
 * 对话框关闭时总会回调 "0"。setTitleVisiblity / setDesc / setBtnText 在 show() 前后调用都可以。
 */
public class UploadContactsDialog extends Dialog {

    final Context mContext;
    DialogUtils.DialogCallback callBack;
    boolean autoUpload = true;
    final Handler handler = new UploadContactsHandler(this);

    private TextView titleView;
    private TextView descView;
    private Button uploadButton;
    private int titleVisibility = View.VISIBLE;
    private String desc;
    private String btnText;

    public UploadContactsDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setOnDismissListener(new UploadContactsDismissListener(this));
    }

    public UploadContactsDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setTitleVisiblity(int visibility) {
        titleVisibility = visibility;
        if (titleView != null) titleView.setVisibility(visibility);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (descView != null) descView.setText(desc);
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
        if (uploadButton != null) uploadButton.setText(btnText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_contacts);
        titleView = (TextView) findViewById(R.id.upload_contacts_title);
        descView = (TextView) findViewById(R.id.upload_contacts_desc);
        uploadButton = (Button) findViewById(R.id.upload_contact_btn);
        setTitleVisiblity(titleVisibility);
        if (desc != null) setDesc(desc);
        if (btnText != null) setBtnText(btnText);
        uploadButton.setOnClickListener(new UploadContactsClickListener(this));
        findViewById(R.id.upload_btn_give_up).setOnClickListener(new DismissClickListener(this));
    }
}
