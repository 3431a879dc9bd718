package com.alnolor.ui.activity.register;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;

/**
 * 上传通讯录（请求122），或跳过直接进入主页
 */
public class UploadContactActivity extends CommTitleActivity {

    final Handler handler = new UploadContactHandler(this);

    private final View.OnClickListener clickListener = new UploadContactClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText(R.string.upload_contacts_title);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_upload_contact, null);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.upload_contact_btn).setOnClickListener(clickListener);
        findViewById(R.id.upload_btn_give_up).setOnClickListener(clickListener);
    }
}
