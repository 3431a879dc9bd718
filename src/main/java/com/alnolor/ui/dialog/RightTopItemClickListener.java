package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.R;

class RightTopItemClickListener implements View.OnClickListener {
    final RightTopDialog dialog;

    RightTopItemClickListener(RightTopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag is the option's string resource id, which the listeners switch on.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onOptionSelected(R.id.item_dialog_top_right_btn, v.getTag());
        }
    }
}
