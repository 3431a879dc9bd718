/*
 * Animator callback run when the top card's animation ends. It puts the card's translation and
 * rotation back to zero, clears its view animation and has FindULike redraw, so the card rests at
 * its origin before the new content shows.
 */
package com.alnolor.ui.activity.find;

import android.animation.Animator;

class ULikeAnimResetListener implements Animator.AnimatorListener {
    final FindULike ulike;

    ULikeAnimResetListener(FindULike findULike) {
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
