package com.alnolor.ui.dialog;

import android.view.View;

class EditTextOkListener implements View.OnClickListener {
    final EditTextDialog dialog;

    EditTextOkListener(EditTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is handed on as typed; the callers decide what an empty or long text means.
        String text = dialog.inputEdit.getText().toString();
        dialog.dismiss();
        if (dialog.callBack != null) {
            dialog.callBack.onCallBack("1", text, null);
        }
    }
}
