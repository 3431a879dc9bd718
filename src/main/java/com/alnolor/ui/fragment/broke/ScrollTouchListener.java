/*
 * Touch listener on the introduction box: once the box holds more than 5 lines, it stops the outer
 * ScrollView from taking move gestures, and hands them back on down and up.
 */
package com.alnolor.ui.fragment.broke;

import android.view.MotionEvent;
import android.view.View;

/**
 * 内容超过5行时，滑动交给输入框处理而不是外层ScrollView
 */
class ScrollTouchListener implements View.OnTouchListener {
    final BrokeTheNewsFragment fragment;

    ScrollTouchListener(BrokeTheNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Resetting on down and up lets every gesture start with the ScrollView allowed to
                // intercept.
                fragment.scrollView.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (fragment.introduceEdit.getLineCount() > 5) {
                    fragment.scrollView.requestDisallowInterceptTouchEvent(true);
                } else {
                    fragment.scrollView.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Returning false leaves the event to the text box's own handling, so typing and cursor
        // placement still work.
        return false;
    }
}
