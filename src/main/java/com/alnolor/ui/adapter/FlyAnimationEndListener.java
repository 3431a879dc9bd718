/*
 * Hides the flying praise icon once its animator ends; the start, cancel and repeat callbacks do
 * nothing.
 */
package com.alnolor.ui.adapter;

import android.animation.Animator;
import android.view.View;

final class FlyAnimationEndListener implements Animator.AnimatorListener {
	final BrokeNewsAdapter	adapter;
	final View				view;

	FlyAnimationEndListener(BrokeNewsAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// GONE leaves translationY at -200 and alpha at 0, but the next showPraiseAnimation
		// restarts both from 0 and 1.
		view.clearAnimation();
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}
}
