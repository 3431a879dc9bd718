package com.alnolor.ui.activity.register;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

/**
 * 注册：手机号和验证码（请求113、114），通过后去填写资料
 */
public class RegisterActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

    EditText mobileEdit;
    EditText securityCodeEdit;
    EditText passwordEdit;
    CheckBox agreementCheckBox;
    Button completeButton;

    boolean isPasswordHidden = true;

    /** 从登录页进来时返回登录页即可，否则返回时打开登录页 */
    private boolean fromLogin;

    final Handler handler = new RegisterHandler(this);

    private final View.OnClickListener clickListener = new RegisterClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("注册");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_register, null);
    }

    @Override
    protected void initViews() {
        fromLogin = LoginActivity.class.toString().equals(getIntent().getStringExtra("from"));

        mobileEdit = (EditText) findViewById(R.id.register_input_mobile);
        securityCodeEdit = (EditText) findViewById(R.id.register_input_security_code);
        passwordEdit = (EditText) findViewById(R.id.register_input_password);
        agreementCheckBox = (CheckBox) findViewById(R.id.register_check_box);
        completeButton = (Button) findViewById(R.id.register_btn_complete);

        RegisterTextWatcher watcher = new RegisterTextWatcher(this);
        mobileEdit.addTextChangedListener(watcher);
        securityCodeEdit.addTextChangedListener(watcher);
        passwordEdit.addTextChangedListener(watcher);

        findViewById(R.id.register_box).setOnClickListener(clickListener);
        findViewById(R.id.register_btn_get_security_code).setOnClickListener(clickListener);
        findViewById(R.id.register_btn_show_password).setOnClickListener(clickListener);
        agreementCheckBox.setOnClickListener(clickListener);
        completeButton.setOnClickListener(clickListener);

        // 协议文字中《用户协议》可点击
        TextView agreementText = (TextView) findViewById(R.id.register_agreement);
        String text = getString(R.string.agreement_register);
        String link = getString(R.string.str_agreement);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(link);
        spannable.setSpan(new RegisterAgreementSpan(this), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannable);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        checkInput();
    }

    /**
     * 手机号正确时才能点完成，其余各项在点击时检查
     */
    void checkInput() {
        completeButton.setEnabled(StringUtils.isMobileNumber(mobileEdit.getText().toString()));
    }

    @Override
    public void onBackPressed() {
        if (fromLogin) {
            super.onBackPressed();
        } else {
            handler.post(new RegisterGoToLoginTask(this));
        }
    }

    @Override
    public void onResponse(int type, Object response) {
        HttpResponse resp = (HttpResponse) response;
        DialogUtils.dismissDialog();
        if (resp.code != 1) {
            ToastUtils.showToast(mContext, resp.message);
            return;
        }
        switch (type) {
            case 113:
                ToastUtils.showToast(mContext, "验证码已发送");
                break;
            case 114:
                // 验证码正确，去填写资料；键名与 RegisterUserInfoActivity 的各个 helper 读取的一致
                Intent intent = new Intent(mContext, RegisterUserInfoActivity.class);
                intent.putExtra("moblie_number", mobileEdit.getText().toString());
                intent.putExtra("register_password", passwordEdit.getText().toString().trim());
                intent.putExtra("security_code", securityCodeEdit.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        DialogUtils.dismissDialog();
        ToastUtils.showToast(mContext, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
    }
}
