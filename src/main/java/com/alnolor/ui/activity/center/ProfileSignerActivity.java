package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.UserSession;

/**
 * 编辑签名：返回时有改动就保存（102），保存后关闭
 */
public class ProfileSignerActivity extends CommTitleActivity {

    EditText signerEdit;
    final Handler handler = new ProfileSignerHandler(this);
    private String original;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_profile_signer, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("签名");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(new ProfileSignerClickListener(this));
    }

    @Override
    protected void initViews() {
        signerEdit = (EditText) findViewById(R.id.profile_signer_edit);
        original = UserSession.getInstance().intro;
        signerEdit.setText(original);
        signerEdit.setSelection(signerEdit.length());
        signerEdit.addTextChangedListener(new ProfileSignerTextWatcher(this));
        findViewById(R.id.profileIntroBox).setOnClickListener(new ProfileSignerClickListener(this));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    void goBack() {
        String intro = signerEdit.getText().toString().trim();
        if (intro.equals(original)) {
            finish();
            return;
        }
        UserSession.getInstance().intro = intro;
        UserSession.saveUserInfo(UserSession.getInstance());
        ServerRequests.requestCode102(mContext, handler, intro);
    }
}
