package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.R;

class ProfileMenuClickListener implements View.OnClickListener {
    final ProfileMenuPopDialog dialog;

    ProfileMenuClickListener(ProfileMenuPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String code;
        switch (v.getId()) {
            case R.id.profile_menu_share:
                code = "1";
                break;
            case R.id.profile_menu_report:
                code = "2";
                break;
            case R.id.profile_menu_black:
                code = "3";
                break;
            case R.id.profile_menu_delete:
                code = "4";
                break;
            default:
                return;
        }
        if (dialog.callBack != null) {
            dialog.callBack.onCallBack(code, null, null);
        }
    }
}
