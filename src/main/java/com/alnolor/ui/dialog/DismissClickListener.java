package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, for the cancel buttons of the shared dialogs.
 */
class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
