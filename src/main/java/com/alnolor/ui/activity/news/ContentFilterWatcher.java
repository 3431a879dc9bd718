/*
 * Limits the news content field by display width: onTextChanged keeps a copy of the latest text,
 * and afterTextChanged trims that copy with StringWidthUtils.cutByWidth to width 1998 and writes
 * the result into the activity's contentEditText.
 */
package com.alnolor.ui.activity.news;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alnolor.utils.StringWidthUtils;

/**
 * 内容长度限制监听类
 */
class ContentFilterWatcher implements TextWatcher {

    private String temp;

    final AddNewNewsActivity activity;

    ContentFilterWatcher(AddNewNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        temp = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(temp)) {
            String allowContent = StringWidthUtils.cutByWidth(temp, 1998);
            // If the cut gives an empty string or equals the current text, the field is left
            // alone; otherwise the shortened text replaces it and the caret moves to its end.
            if (!TextUtils.isEmpty(allowContent) && !allowContent.equals(temp)) {
                activity.contentEditText.setText(allowContent);
                activity.contentEditText.setSelection(allowContent.length());
            }
        }
    }
}
