/*
 * Animator listener that sets the activity's secondPanel to GONE when its animation ends, so the
 * panel stops taking layout space; the other callbacks do nothing.
 */
package com.alnolor.ui.activity.news;

import android.animation.Animator;
import android.view.View;

class SecondPanelHideListener implements Animator.AnimatorListener {

	final NewsDetailActivity activity;

	SecondPanelHideListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.secondPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
