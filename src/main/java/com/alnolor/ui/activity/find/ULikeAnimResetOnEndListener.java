/*
 * When the top card's animation ends, zeroes its X and Y translation and its rotation, clears its
 * view animation and calls updateContent. The card is therefore back at its resting position
 * before FindULike redraws it.
 */
package com.alnolor.ui.activity.find;

import android.animation.Animator;

class ULikeAnimResetOnEndListener implements Animator.AnimatorListener {
    final FindULike ulike;

    ULikeAnimResetOnEndListener(FindULike findULike) {
        this.ulike = findULike;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.ulike.topCard.setTranslationX(0.0F);
        this.ulike.topCard.setTranslationY(0.0F);
        this.ulike.topCard.setRotation(0.0F);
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
