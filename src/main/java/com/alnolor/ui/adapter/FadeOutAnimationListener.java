/*
 * Ends the floatAndFade run of BrokeNewsAdapter3: when the animation finishes the view is hidden
 * and moved back to its starting Y, so the next praise plays from the same place.
 */
package com.alnolor.ui.adapter;

import android.animation.Animator;
import android.view.View;

class FadeOutAnimationListener implements Animator.AnimatorListener {

    final BrokeNewsAdapter3 adapter;
    final View target;
    final float originalY;

    FadeOutAnimationListener(BrokeNewsAdapter3 adapter, View target, float originalY) {
        this.adapter = adapter;
        this.target = target;
        this.originalY = originalY;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.clearAnimation();
        target.setVisibility(View.GONE);

        // Restoring Y undoes the upward move; alpha stays 0 until the next run sets it back to 1.
        target.setY(originalY);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
