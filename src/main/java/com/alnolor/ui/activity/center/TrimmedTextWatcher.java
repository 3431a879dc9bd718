/*
 * Keeps ProfileEditActivity's input field within a display width of 40. onTextChanged stores the
 * trimmed text, and afterTextChanged replaces the field's contents with a shortened version when
 * the text is too wide.
 */
package com.alnolor.ui.activity.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alnolor.utils.StringWidthUtils;

class TrimmedTextWatcher implements TextWatcher {
    final ProfileEditActivity activity;
    /**
     * A trimmed copy of the latest text, set by onTextChanged; it is null before the first change.
     */
    private String text;

    TrimmedTextWatcher(ProfileEditActivity profileeditactivity) {
        activity = profileeditactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(!TextUtils.isEmpty(text)) {
            // cut the text down to a display width of 40
            String cut = StringWidthUtils.cutByWidth(text, 40);
            // Because text is trimmed, a rewrite also drops leading and trailing spaces. Text that
            // fits is left untouched, its spaces included.
            if(!TextUtils.isEmpty(cut) && !cut.equals(text)) {
                activity.inputEdit.setText(cut);
                activity.inputEdit.setSelection(cut.length());
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        text = charsequence.toString().trim();
    }
}
