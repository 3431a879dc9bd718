/*
 * Watches ProfileDetailEditActivity's nickname field. onTextChanged records the current text, and
 * afterTextChanged then uses that text to set the field's color and to cut it down once it exceeds
 * a display width of 40.
 */
package com.alnolor.ui.activity.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alnolor.R;
import com.alnolor.utils.StringWidthUtils;

class NicknameTextWatcher implements TextWatcher {
    final ProfileDetailEditActivity activity;
    /**
     * The last text seen by onTextChanged; it is null until the first change.
     */
    private String text;

    NicknameTextWatcher(ProfileDetailEditActivity profiledetaileditactivity) {
        activity = profiledetaileditactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(!TextUtils.isEmpty(text)) {
            activity.nicknameEdit.setTextColor(activity.getResources().getColor(R.color.text_normal_black));
            // cut the text down to a display width of 40
            String cut = StringWidthUtils.cutByWidth(text, 40);
            // The equality check stops the field from being rewritten when the text already fits.
            // setText below triggers this watcher again.
            if(!TextUtils.isEmpty(cut) && !cut.equals(text)) {
                activity.nicknameEdit.setText(cut);
                // Puts the cursor at the end of the shortened text.
                activity.nicknameEdit.setSelection(cut.length());
            }
            return;
        } else {
            // Empty text is shown in gray; non-empty text is shown in black.
            activity.nicknameEdit.setTextColor(activity.getResources().getColor(R.color.text_normal_gray));
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        text = charsequence.toString();
    }
}
