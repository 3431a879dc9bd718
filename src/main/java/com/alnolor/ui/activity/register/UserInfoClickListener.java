/*
 * Handles taps on the profile step of registration: choosing sex, picking a relationship status,
 * choosing a photo source, leaving and saving. Saving merges the nick name and the activity's sex
 * and marriage fields with the mobile number, password and security code from intent extras. It
 * posts them to activity.registerParam, with replies going to activity.handler.
 */
package com.alnolor.ui.activity.register;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.dialog.PhotoSelectDialog;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoClickListener implements View.OnClickListener
{
    final RegisterUserInfoActivity activity;

    UserInfoClickListener(RegisterUserInfoActivity registeruserinfoactivity)
    {
        activity = registeruserinfoactivity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            default:
                break;

            case R.id.register_user_info_btn_save:
            {
                activity.nickEdit.getText().toString();
                // A marriage value of -1 means no status has been chosen, so the save is refused
                // with a toast.
                if (activity.marriage == -1)
                {
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.please_select_emotional));
                    return;
                }
                DialogUtils.showProgressDialog(activity.mContext, "\u52A0\u8F7D\u4E2D...");
                // These extras come from the intent that started this activity, under keys spelled
                // exactly as here, including moblie_number.
                String mobile = activity.getIntent().getStringExtra("moblie_number");
                String password = activity.getIntent().getStringExtra("register_password");
                String security_code = activity.getIntent().getStringExtra("security_code");
                String nick = activity.nickEdit.getText().toString();

                try
                {
                    JSONObject data = new JSONObject();
                    // The nick name is optional, and an empty field leaves the key out.
                    if (!StringUtils.isEmpty(nick))
                        data.put("nick", nick);
                    data.put("mobile", mobile);
                    data.put("mobile_code", security_code);
                    data.put("password", password);
                    data.put("sex", activity.sex);
                    data.put("marriage", activity.marriage);
                    ServerRequests.requestWithForm(data.toString(), activity.registerParam, activity.handler, activity.mContext);
                    return;
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.supplement_user_icon:
                (new PhotoSelectDialog(
                                activity.mContext, R.style.dialog))
                    .setCallBack(new PhotoSelectCallback(this)).show();
                break;

            // sex 0 is woman and 1 is man. The tapped button is disabled and the other is
            // enabled, so the choice can be changed back.
            case R.id.supplement_btn_woman:
                activity.womanButton.setEnabled(false);
                activity.manButton.setEnabled(true);
                activity.sex = 0;
                break;

            case R.id.supplement_btn_man:
                activity.womanButton.setEnabled(true);
                activity.manButton.setEnabled(false);
                activity.sex = 1;
                break;

            case R.id.supplement_btn_emotional:
                // With no status yet, 1 is filled in before the picker opens. The picker therefore
                // gets a real value, and from this tap on marriage is no longer -1 for the save
                // check.
                if (activity.marriage == -1)
                    activity.marriage = 1;
                Intent intent = new Intent(activity.mContext, EmotionalSelectActivity.class);
                intent.putExtra("user_marriage_status", activity.marriage);
                // The picker's result, carrying its user_marriage_status extra, comes back to the
                // activity's onActivityResult under request code 10001.
                activity.startActivityForResult(intent, 10001);
                break;

            case R.id.titleLeftButton:
                activity.finish();
                break;
        }
    }
}
