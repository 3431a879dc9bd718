/*
 * Completes the switch from list to grid in NearbyMainFragment: when the animation ends, the list
 * is hidden and the grid shown.
 */
package com.alnolor.ui.fragment.news;

import android.animation.Animator;
import android.view.View;

class NearbyFadeOutListener implements Animator.AnimatorListener {
    final NearbyMainFragment fragment;

    NearbyFadeOutListener(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The list's alpha is restored to 1.0 before it is hidden, so it is fully opaque rather
        // than faded the next time it is made VISIBLE.
        fragment.listView.setAlpha(1.0f); // 这里需要重置下透明度值
        fragment.listView.setVisibility(View.GONE);
        fragment.gridView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
