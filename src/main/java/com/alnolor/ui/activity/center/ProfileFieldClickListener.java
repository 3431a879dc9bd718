/*
 * Click handler for ProfileEditActivity's editable fields and title button. Each field opens a
 * ScrollPickerDialog preset with the user's current values. The dialog's choose listener writes
 * the picked values back into userInfo and refreshes the views. The title button saves either the
 * whole profile or only the marriage field, depending on editType.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.dialog.ScrollPickerDialog;

import java.util.HashMap;

class ProfileFieldClickListener implements android.view.View.OnClickListener {
    final ProfileEditActivity activity;

    ProfileFieldClickListener(ProfileEditActivity profileeditactivity) {
        activity = profileeditactivity;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // Birthday passes year, month and day as three defaults, the same order in which
            // BirthdayChooseListener reads the chosen list.
            case R.id.profile_birth_edit_box:
                (new ScrollPickerDialog(activity.mContext, R.style.dialog, 17)).setOnChooseListener(new BirthdayChooseListener(this)).setDefault((new StringBuilder()).append("").append(activity.userInfo.birthYear).toString(), (new StringBuilder()).append("").append(activity.userInfo.birthMonth).toString(), (new StringBuilder()).append("").append(activity.userInfo.birthDay).toString()).show();
                break;
            case R.id.profile_height_edit_box:
                (new ScrollPickerDialog(activity.mContext, R.style.dialog, 19)).setOnChooseListener(new HeightChooseListener(this)).setDefault((new StringBuilder()).append("").append(activity.userInfo.height).toString()).show();
                break;
            case R.id.profile_weight_edit_box:
                (new ScrollPickerDialog(activity.mContext, R.style.dialog, 20)).setOnChooseListener(new WeightChooseListener(this)).setDefault((new StringBuilder()).append("").append(activity.userInfo.weight).toString()).show();
                break;
            case R.id.profile_job_edit_box:
                (new ScrollPickerDialog(activity.mContext, R.style.dialog, 21)).setOnChooseListener(new JobChooseListener(this)).setDefault((new StringBuilder()).append("").append(activity.userInfo.job).toString()).show();
                break;
            // Location presets two columns, province first and then city.
            case R.id.profile_location_edit_box:
                (new ScrollPickerDialog(activity.mContext, R.style.dialog, 18)).setOnChooseListener(new LocationChooseListener(this)).setDefault((new StringBuilder()).append("").append(activity.userInfo.province).toString(), (new StringBuilder()).append("").append(activity.userInfo.city).toString()).show();
                break;
            case R.id.titleLeftButton: {
                // editType 0 saves the whole profile. Any other value sends only the marriage
                // status through updateProfile.
                if(activity.editType == 0) {
                    activity.saveProfile();
                    break;
                }
                // The map is a raw HashMap, so its keys and values are not type-checked; the
                // status is stored as a string.
                HashMap fields = new HashMap();
                fields.put("marriage", (new StringBuilder()).append("").append(activity.userInfo.marriageStatus).toString());
                activity.updateProfile(fields);
                break;
            }
            // Clicks on any other view are ignored.
            default:
                break;
        }
    }
}
