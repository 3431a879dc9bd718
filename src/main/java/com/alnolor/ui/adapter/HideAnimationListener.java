/*
 * Hides the like icon when the animator set from playLikeAnimation ends, using GONE so it takes no
 * space, and clears any view animation. Its translation and alpha keep their end values until the
 * next run restarts them.
 */
package com.alnolor.ui.adapter;

import android.animation.Animator;
import android.view.View;

class HideAnimationListener implements Animator.AnimatorListener {

    final BrokeNewsAdapter2 adapter;
    final View view;

    HideAnimationListener(BrokeNewsAdapter2 adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        this.view.clearAnimation();
        this.view.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
