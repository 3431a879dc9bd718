/*
 * Forwards each finished text change to the activity's onInputTextChanged and leaves all checks to
 * the activity. The changed text is not read, so one instance can serve several fields. The other
 * two TextWatcher callbacks do nothing.
 */
package com.alnolor.ui.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框监听器
 */
class SupplementTextWatcher implements TextWatcher {
    final SupplementActivity activity;

    SupplementTextWatcher(SupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // 输入内容变化后通知页面
        activity.onInputTextChanged();
    }
}
