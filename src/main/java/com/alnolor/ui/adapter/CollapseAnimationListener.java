/*
 * Animator listener that finishes a collapse. Only the end callback does anything: it hides the
 * view and restores the Y position captured before the animation ran.
 */
package com.alnolor.ui.adapter;

import android.animation.Animator;
import android.view.View;

class CollapseAnimationListener implements Animator.AnimatorListener {

    final NewsAdapter adapter;
    final View view;
    final float originY;

    CollapseAnimationListener(NewsAdapter newsAdapter, View view, float originY) {
        this.adapter = newsAdapter;

        this.view = view;
        this.originY = originY;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
        // Putting Y back to originY after hiding means that a later show starts from the original
        // spot rather than from the animated offset.
        view.setY(originY);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
