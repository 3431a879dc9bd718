/*
 * Closes the find-indirect-friends filter panel when an upward swipe ends on the view this
 * listener is attached to. While the panel is visible, it consumes down and move events so the
 * view's own touch handling does not run. The touch-down Y is stored between events and compared
 * on release.
 */
package com.alnolor.ui.activity.find;

import android.view.MotionEvent;
import android.view.View;

class FilterPanelTouchListener implements View.OnTouchListener {
    /**
     * Y of the last touch-down, relative to the view, read again on release.
     */
    float startY;
    final FindIndirectFriendsActivity activity;

    FilterPanelTouchListener(FindIndirectFriendsActivity findIndirectFriendsActivity) {
        this.activity = findIndirectFriendsActivity;
        this.startY = 0.0F;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.startY = ev.getY();
                if (this.activity.filterPanel.getVisibility() == View.VISIBLE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                float y = ev.getY();
                // Closes only when the finger rose more than 30 pixels: down at Y 200 and up at Y
                // 160 gives 40 and closes, while up at 180 gives 20 and does not.
                if ((this.startY - y > 30.0F) && (this.activity.filterPanel.getVisibility() != View.GONE)) {
                    this.activity.closeFilterPanel();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.activity.filterPanel.getVisibility() == View.VISIBLE) {
                    return true;
                }
                break;
        }
        return false;
    }
}
