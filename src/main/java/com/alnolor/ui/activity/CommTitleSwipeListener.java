package com.alnolor.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipe back: a fling to the right that starts at the left edge, and is mostly horizontal,
 * closes the screen.
 */
class CommTitleSwipeListener extends GestureDetector.SimpleOnGestureListener {
    final CommTitleActivity activity;

    CommTitleSwipeListener(CommTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        float dx = e2.getX() - e1.getX();
        float dy = Math.abs(e2.getY() - e1.getY());
        if (e1.getX() <= 24 * density && dx >= 80 * density && dx > 2 * dy && velocityX > 0) {
            activity.finish();
            return true;
        }
        return false;
    }
}
