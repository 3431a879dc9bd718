/*
 * Click handler that opens ProfileViewActivity for the author of the displayed post, passing
 * newsInfo.uid as the "uid" extra.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.view.View;

import com.alnolor.ui.activity.center.ProfileViewActivity;

class NewsAuthorClickListener implements View.OnClickListener {
	final NewsDetailActivity activity;

	NewsAuthorClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
		intent.putExtra("uid", activity.newsInfo.uid);
		activity.mContext.startActivity(intent);
	}
}
