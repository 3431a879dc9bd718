/*
 * Handles the reset-password page's taps: fetching a security code for the typed mobile,
 * submitting the new password, and leaving through the title bar back button. Both requests are
 * built with the activity as their argument and show a loading dialog first. A failed JSON build
 * is only printed, and no request is sent.
 */
package com.alnolor.ui.activity.login;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.FormQueryRequest;
import com.alnolor.api.ResetPasswordRequest;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码点击监听
 */
class ResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_password_btn_get_security_code:

                String phoneNo = activity.mobileInput.getText().toString();
                // The mobile format is checked only for the code request. An invalid number shows
                // a toast and sends nothing.
                if (StringUtils.isMobileNumber(phoneNo)) {

                    try {
                        JSONObject json = new JSONObject();
                        json.put("mobile", phoneNo);

                        DialogUtils.showLoadingDialog(activity.context, "加载中...");
                        new FormQueryRequest(activity).queryForm(json.toString())
                                .execute(activity.context);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(activity.context,
                            activity.getString(R.string.please_input_true_mobile_number));
                }

                break;

            case R.id.reset_password_btn_submit:

                // All four fields are trimmed here, so a password typed as " abc123 " is compared
                // and sent as "abc123".
                String newPassword = activity.newPasswordInput.getText().toString().trim();
                String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
                String phoneNumber = activity.mobileInput.getText().toString().trim();
                String securityCode = activity.securityCodeInput.getText().toString().trim();

                // Equality is checked first, so mismatched passwords report that even when both
                // are short. Length is then checked on the confirmed value, and fewer than 6
                // characters, such as "abc12", is refused with a toast.
                if (!confirmPassword.equals(newPassword)) {
                    ToastUtils.showToast(activity.context, "两次输入的密码不一致");

                } else if (confirmPassword.length() < 6) {
                    ToastUtils.showToast(activity.context,
                            activity.getString(R.string.password_length_error));

                } else {
                    DialogUtils.showLoadingDialog(activity.context, "加载中...");
                    new ResetPasswordRequest(activity).resetPassword(phoneNumber, securityCode, confirmPassword).execute(activity.context);
                }
                break;

            case R.id.titleLeftButton:
                activity.finish();
                break;
        }
    }
}
