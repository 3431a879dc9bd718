/*
 * Handles taps on the supplement page: requesting a security code, completing the profile,
 * choosing an avatar, sex and marriage status, and going back to login. The chosen sex and
 * marriage status are kept in fields on the activity, and a marriageStatus of -1 means none is
 * chosen yet, which blocks completion. Requests are built with the activity and show a loading
 * dialog first. The avatar dialog's result is handled by PhotoSelectCallbackListener, which
 * reaches the activity through this listener's activity field.
 */
package com.alnolor.ui.activity.login;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.FormQueryRequest;
import com.alnolor.api.FormSubmitRequest;
import com.alnolor.ui.activity.register.EmotionalSelectActivity;
import com.alnolor.ui.dialog.PhotoSelectDialog;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补充资料页点击监听
 */
class SupplementClickListener implements View.OnClickListener {
    final SupplementActivity activity;

    SupplementClickListener(SupplementActivity supplementActivity) {
        activity = supplementActivity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.supplement_btn_security_code:
                String phoneNo = activity.phoneInput.getText().toString();
                // Only the code request checks the number format; completion below sends whatever
                // phone text is present.
                if (StringUtils.isMobileNumber(phoneNo)) {

                    try {
                        JSONObject json = new JSONObject();
                        json.put("mobile", phoneNo);
                        DialogUtils.showLoadingDialog(activity.mContext, "加载中...");
                        new FormQueryRequest(activity).queryForm(json.toString()).execute(activity.mContext);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(activity.mContext,
                            activity.getString(R.string.please_input_true_mobile_number));
                }
                break;

            case R.id.supplement_btn_complete:

                String phoneNumber = activity.phoneInput.getText().toString();
                String securityCode = activity.securityCodeInput.getText().toString();

                // Checks run in order: a missing marriage status is reported before an empty
                // security code. Only when both pass are the mobile and code sent together as
                // mobile and mobile_code.
                if (activity.marriageStatus == -1) {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.please_select_emotional));
                } else if (StringUtils.isEmpty(securityCode)) {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.register_error_security_code_empty));
                } else {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("mobile", phoneNumber);
                        json.put("mobile_code", securityCode);
                        DialogUtils.showLoadingDialog(activity.mContext, "加载中...");
                        new FormSubmitRequest(activity).submitForm(json.toString()).execute(activity.mContext);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.titleLeftButton:
                // 返回
                Intent back = new Intent(activity.mContext, LoginActivity.class);
                activity.startActivity(back);
                activity.finish();
                break;
            case R.id.supplement_user_icon:// 选择头像
                new PhotoSelectDialog(activity.mContext, R.style.dialog)
                        .setCallBack(new PhotoSelectCallbackListener(this))
                        .show();
                break;
            // 女
            case R.id.supplement_btn_woman:
                // The button of the chosen sex is disabled and the other is enabled, so the choice
                // can be changed back. sex is 0 for woman and 1 for man.
                activity.womanButton.setEnabled(false);
                activity.manButton.setEnabled(true);
                activity.sex = 0;
                break;
            // 男
            case R.id.supplement_btn_man:
                activity.womanButton.setEnabled(true);
                activity.manButton.setEnabled(false);
                activity.sex = 1;

                break;
            case R.id.supplement_btn_emotional:

                // When nothing is chosen yet, the value 1 is stored before opening the selector,
                // so the selector is given 1 rather than -1 the first time it opens.
                if (activity.marriageStatus == -1) {
                    activity.marriageStatus = 1;
                }

                Intent goToEmotionalSelectIntent = new Intent(activity.mContext,
                        EmotionalSelectActivity.class);

                goToEmotionalSelectIntent.putExtra("user_marriage_status", activity.marriageStatus);
                // The selection comes back through the activity's onActivityResult, tagged with
                // request code 10001.
                activity.startActivityForResult(goToEmotionalSelectIntent, 10001);

                break;

            default:
                break;
        }

    }
}
