/*
 * Finishes the like animation overlay: when the animator ends, the fragment's likeAnim view has
 * its view animation cleared and is set to GONE. The start, repeat and cancel callbacks do
 * nothing.
 */
package com.alnolor.ui.fragment.broke;

import android.animation.Animator;
import android.view.View;

class BrokeDetailHideAnimatorListener implements Animator.AnimatorListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailHideAnimatorListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.likeAnim.clearAnimation();
        // Gone rather than invisible, so the overlay takes no layout space afterwards.
        fragment.likeAnim.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
