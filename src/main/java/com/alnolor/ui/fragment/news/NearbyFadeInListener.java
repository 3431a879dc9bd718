/*
 * Completes the switch from grid to list in NearbyMainFragment: when the animation ends, the list
 * is shown and the grid hidden.
 */
package com.alnolor.ui.fragment.news;

import android.animation.Animator;
import android.view.View;

class NearbyFadeInListener implements Animator.AnimatorListener {
    final NearbyMainFragment fragment;

    NearbyFadeInListener(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.listView.setVisibility(View.VISIBLE);

        // The grid's alpha is restored to 1.0 before it is hidden, so it is fully opaque rather
        // than faded the next time it is made VISIBLE.
        fragment.gridView.setAlpha(1.0f); // 这里需要重置下透明度值
        fragment.gridView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
