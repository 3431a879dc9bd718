package com.alnolor.ui.fragment.broke;

import android.animation.Animator;

/**
 * Hides the like overlay once its animation finishes.
 */
class BrokeDetailHideAnimatorListener implements Animator.AnimatorListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailHideAnimatorListener(BrokeNewsDetailFragment broke_news_detail_fragment) {
        super();
        fragment = broke_news_detail_fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.likeAnim.clearAnimation();
        // 8 is View.GONE, so the overlay takes no layout space afterwards.
        fragment.likeAnim.setVisibility(8);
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
