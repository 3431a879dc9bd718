/*
 * Animator callback that, once an animation ends, clears the top card's view animation and asks
 * FindULike to redraw its content. Translation and rotation are left where the animator put them.
 */
package com.alnolor.ui.activity.find;

import android.animation.Animator;

class ULikeAnimClearListener implements Animator.AnimatorListener {
    final FindULike ulike;

    ULikeAnimClearListener(FindULike findULike) {
        this.ulike = findULike;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.ulike.topCard.clearAnimation();
        this.ulike.updateContent();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
