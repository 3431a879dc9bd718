package com.alnolor.ui.activity.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alnolor.utils.StringWidthUtils;

/**
 * Same width limit as the nickname watcher, applied to inputEdit. The check works on the trimmed
 * text.
 */
class TrimmedTextWatcher implements TextWatcher {
    final ProfileEditActivity activity;
    private String text;

    TrimmedTextWatcher(ProfileEditActivity profileeditactivity) {
        activity = profileeditactivity;
    }

    @Override
    public void afterTextChanged(Editable editable1) {
        if(!TextUtils.isEmpty(text)) {
            // cut the text down to a display width of 40
            String s = StringWidthUtils.cutByWidth(text, 40);
            // When a cut happens, the field is replaced with trimmed text, so leading and trailing
            // spaces are dropped; without a cut they stay.
            if(!TextUtils.isEmpty(s) && !s.equals(text)) {
                activity.inputEdit.setText(s);
                activity.inputEdit.setSelection(s.length());
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        text = charsequence.toString().trim();
    }
}
