/*
 * ClickableSpan for a user name in the post's text. Tapping opens ProfileViewActivity for
 * person.uid. It draws in text_normal_blue with no underline, no shadow and a transparent
 * background.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class NewsProfileLinkSpan extends ClickableSpan {

	final LikeUserBean person;
	final NewsDetailActivity activity;

	NewsProfileLinkSpan(NewsDetailActivity activity, LikeUserBean person) {
		this.activity = activity;
		this.person = person;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
		intent.putExtra("uid", person.uid);
		activity.mContext.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(activity.mContext.getResources().getColor(R.color.text_normal_blue));
		ds.setUnderlineText(false);
		ds.clearShadowLayer();
		// Clearing the shadow and forcing a transparent background keeps the name looking like
		// plain colored text rather than a highlighted link.
		ds.bgColor = activity.mContext.getResources().getColor(R.color.transparent);
	}
}
