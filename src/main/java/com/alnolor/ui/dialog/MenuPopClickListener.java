package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.R;

class MenuPopClickListener implements View.OnClickListener {
    final MenuPopDialog dialog;

    MenuPopClickListener(MenuPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callBack == null) {
            return;
        }
        if (v.getId() == R.id.profileMenuDialogAllButton) {
            dialog.callBack.onCallBack("1", null, null);
        } else if (v.getId() == R.id.profileMenuDialogSingleButton) {
            dialog.callBack.onCallBack("2", null, null);
        }
    }
}
