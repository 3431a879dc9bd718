/*
 * Span for the rebroadcast list's "show all" link. Tapping sets isRebroadcastShowAll on newsInfo
 * and redraws the rebroadcast view; it draws in gray without underline.
 */
package com.alnolor.ui.activity.news;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;

class RebroadcastShowAllSpan extends ClickableSpan {
	final NewsDetailActivity activity;

	RebroadcastShowAllSpan(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.newsInfo.isRebroadcastShowAll = true;
		activity.refreshRebroadcastView();
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(activity.mContext.getResources().getColor(R.color.text_normal_gray));
		ds.setUnderlineText(false);
	}
}
