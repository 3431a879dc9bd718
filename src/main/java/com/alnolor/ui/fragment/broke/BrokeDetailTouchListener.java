/*
 * Hides the fragment's face layer on every touch of the view it is attached to. It returns false
 * so the touch still reaches the view's own handling.
 */
package com.alnolor.ui.fragment.broke;

import android.view.MotionEvent;
import android.view.View;

class BrokeDetailTouchListener implements View.OnTouchListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailTouchListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideFaceLayer();
        return false;
    }
}
