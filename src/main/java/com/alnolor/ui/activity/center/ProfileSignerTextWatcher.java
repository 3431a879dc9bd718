/*
 * Limits the signer text to a width of 200, as measured by StringWidthUtils.cutByWidth.
 * onTextChanged stores the trimmed text, then afterTextChanged cuts it and writes any shorter
 * result back into the activity's signerEdit.
 */
package com.alnolor.ui.activity.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alnolor.utils.StringWidthUtils;

class ProfileSignerTextWatcher implements TextWatcher {
    final ProfileSignerActivity activity;

    /**
     * Trimmed text from the latest onTextChanged, read by afterTextChanged; it is null before the
     * first change.
     */
    private String text;


    ProfileSignerTextWatcher(ProfileSignerActivity outer) {
        activity = outer;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s.toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(text)) {
            // cut the text down to the allowed length and keep the cursor at its end
            String edit = StringWidthUtils.cutByWidth(text, 200);
            // setText fires this watcher again, and the equals check ends that repeat once the
            // text already fits; the cursor is then moved to the end of the new text.
            if (!TextUtils.isEmpty(edit) && !edit.equals(text)) {
                activity.signerEdit.setText(edit);
                activity.signerEdit.setSelection(edit.length());
            }
        }

    }
}
