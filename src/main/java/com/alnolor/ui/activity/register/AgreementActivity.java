package com.alnolor.ui.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;

/**
 * 用户协议
 */
public class AgreementActivity extends CommTitleActivity {

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText(R.string.str_agreement);
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_agreement, null);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.agreement_content)).setText(R.string.str_agreement_content);
        setSwipeBackEnable(true);
    }
}
