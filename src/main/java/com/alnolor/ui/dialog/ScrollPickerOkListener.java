package com.alnolor.ui.dialog;

import android.view.View;

class ScrollPickerOkListener implements View.OnClickListener {
    final ScrollPickerDialog dialog;

    ScrollPickerOkListener(ScrollPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.chooseListener != null) {
            dialog.chooseListener.onChoose(dialog.getChosen());
        }
    }
}
