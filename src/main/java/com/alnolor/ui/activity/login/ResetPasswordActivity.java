package com.alnolor.ui.activity.login;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

/**
 * 忘记密码：用手机验证码重置密码，成功后用新密码登录
 */
public class ResetPasswordActivity extends CommTitleActivity implements ImageLoaderManager.ResponseListener {

    Context context;

    EditText mobileInput;
    EditText securityCodeInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    Button submitButton;

    final Handler handler = new ResetPasswordHandler(this);

    private final View.OnClickListener clickListener = new ResetPasswordClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("忘记密码");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_reset_password, null);
    }

    @Override
    protected void initViews() {
        context = mContext;
        mobileInput = (EditText) findViewById(R.id.reset_password_input_mobile);
        securityCodeInput = (EditText) findViewById(R.id.reset_password_input_security_code);
        newPasswordInput = (EditText) findViewById(R.id.reset_password_input_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.reset_password_input_confirm_password);
        submitButton = (Button) findViewById(R.id.reset_password_btn_submit);

        ResetPasswordTextWatcher watcher = new ResetPasswordTextWatcher(this);
        mobileInput.addTextChangedListener(watcher);
        securityCodeInput.addTextChangedListener(watcher);
        newPasswordInput.addTextChangedListener(watcher);
        confirmPasswordInput.addTextChangedListener(watcher);

        findViewById(R.id.reset_password_btn_get_security_code).setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        submitButton.setEnabled(false);
    }

    @Override
    public void onResponse(int type, Object response) {
        HttpResponse resp = (HttpResponse) response;
        DialogUtils.dismissDialog();
        if (resp.code != 1) {
            ToastUtils.showToast(context, resp.message);
            return;
        }
        switch (type) {
            case 113:
                ToastUtils.showToast(context, "验证码已发送");
                break;
            case 116:
                ToastUtils.showToast(context, getString(R.string.change_password_successed));
                // 用新密码登录，handler 收到101进入主页
                DialogUtils.showLoadingDialog(context, "加载中...");
                ServerRequests.requestPair106(mobileInput.getText().toString().trim(),
                        newPasswordInput.getText().toString().trim(), handler, context);
                break;
        }
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        DialogUtils.dismissDialog();
        ToastUtils.showToast(context, ImageLoaderManager.getInstance().getErrorMessage((Integer) error.get("error")));
    }
}
