/*
 * Tells the supplement page, by calling onInputTouched, when the phone or security code field is
 * touched. It returns false in all cases, so the event still reaches the field's own handling,
 * such as taking focus.
 */
package com.alnolor.ui.activity.login;

import android.view.MotionEvent;
import android.view.View;

import com.alnolor.R;

/**
 * 触摸监听器
 */
class SupplementTouchListener implements View.OnTouchListener {
    final SupplementActivity activity;

    SupplementTouchListener(SupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.supplement_input_phone_number:
            case R.id.supplement_input_security_code:
                activity.onInputTouched();
                break;
        }
        return false;
    }
}
