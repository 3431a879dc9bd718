/*
 * Routes every tap on the registration screen: leaving, the agreement box, requesting a security
 * code, showing or hiding the password, submitting the form and hiding the keyboard. It reads the
 * activity's edit fields and flips its password-visibility flag. Requests are built with the
 * activity, and a failed check shows a toast and sends nothing.
 */
package com.alnolor.ui.activity.register;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.FormQueryRequest;
import com.alnolor.api.FormSubmitRequest;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterClickListener implements View.OnClickListener
{
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            default:
                break;

            case R.id.titleLeftButton:
                activity.finish();
                break;

            // Re-runs the activity's input check, as RegisterTextWatcher does after each edit.
            case R.id.register_check_box:
                activity.checkInput();
                break;

            case R.id.register_btn_get_security_code:
            {
                String phone = activity.mobileEdit.getText().toString();
                // A request is made only when the number passes StringUtils.isMobileNumber.
                // Otherwise a toast is shown.
                if (StringUtils.isMobileNumber(phone))
                    try
                    {
                        JSONObject data = new JSONObject();
                        data.put("mobile", phone);
                        // The progress dialog opens before the request runs. A JSONException is
                        // only printed, and no request is sent.
                        DialogUtils.showProgressDialog(activity.mContext, "\u52A0\u8F7D\u4E2D...");
                        (new FormQueryRequest(activity)).queryForm(data.toString()).execute(activity.mContext);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                else
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.please_input_true_mobile_number));
                break;
            }

            case R.id.register_btn_show_password:
            {
                String password = activity.passwordEdit.getText().toString();
                // isPasswordHidden holds the current state, so each tap switches between plain and
                // masked text.
                if (activity.isPasswordHidden)
                {
                    activity.isPasswordHidden = false;
                    activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else
                {
                    activity.isPasswordHidden = true;
                    activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so the cursor is put
                // back at the end of the text, for example at index 8 for an eight-character
                // password.
                activity.passwordEdit.setSelection(password.length());
                break;
            }

            case R.id.register_btn_complete:
            {
                // The mobile number is not trimmed, unlike the password and the code.
                String mobile = activity.mobileEdit.getText().toString();
                String password = activity.passwordEdit.getText().toString().trim();
                String security_code = activity.securityCodeEdit.getText().toString().trim();
                // Checks run in order: the code, whether a password is present, a password length
                // of at least 6, then the agreement box. The first failure shows its toast and
                // stops, so a five-character password such as "abcde" stops at the length check.
                if (StringUtils.isEmpty(security_code))
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.register_error_security_code_empty));
                else if (StringUtils.isEmpty(password))
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.register_error_password_empty));
                else
                    if (password.length() < 6)
                    {
                        ToastUtils.showToast(activity.mContext, activity.getString(R.string.password_length_error));
                        return;
                    }
                else
                {
                    if (!activity.agreementCheckBox.isChecked())
                    {
                        ToastUtils.showToast(activity.mContext, activity.getString(R.string.should_agreement));
                        return;
                    }
                    try
                    {
                        // The request is built from the mobile number and the security code, and
                        // the method returns as soon as it is started.
                        JSONObject data = new JSONObject();
                        data.put("mobile", mobile);
                        data.put("mobile_code", security_code);
                        DialogUtils.showProgressDialog(activity.mContext, "\u52A0\u8F7D\u4E2D...");
                        (new FormSubmitRequest(activity)).submitForm(data.toString()).execute(activity.mContext);
                        return;
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            }

            // A tap on register_box hides the soft keyboard through the password field.
            case R.id.register_box:
                StringUtils.hideKeyboard(activity.mContext, activity.passwordEdit);
                break;
        }
    }
}
