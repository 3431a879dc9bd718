/*
 * Keeps the reset page's submit button enabled only while the mobile passes
 * StringUtils.isMobileNumber and the security code and both password fields are non-empty. It
 * rereads all four fields on each change, so the same watcher gives the same result whichever
 * field changed.
 */
package com.alnolor.ui.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.alnolor.utils.StringUtils;

/**
 * 重置密码输入框监听器
 */
class ResetPasswordTextWatcher implements TextWatcher {
    final ResetPasswordActivity activity;

    ResetPasswordTextWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String phoneNumber = activity.mobileInput.getText().toString();
        String securityCode = activity.securityCodeInput.getText().toString();
        String newPassword = activity.newPasswordInput.getText().toString();
        String confirmPassword = activity.confirmPasswordInput.getText().toString();

        // Lengths are taken before trimming, so a field holding only spaces counts as filled here;
        // the click listener trims before its own checks.
        if (StringUtils.isMobileNumber(phoneNumber)
                && securityCode.length() > 0
                && newPassword.length() > 0
                && confirmPassword.length() > 0) {

            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setEnabled(false);
        }
    }
}
