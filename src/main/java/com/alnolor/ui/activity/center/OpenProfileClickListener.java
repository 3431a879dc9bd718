/*
 * Click handler that opens ProfileViewActivity for the user in a like-list entry, passing that
 * entry's uid as the "uid" extra and starting it from the photo viewer activity.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.news.LikeUserBean;

class OpenProfileClickListener implements View.OnClickListener {
	final LikeUserBean userInfo;
	final ProfilePhotoViewActivity profileActivity;

	OpenProfileClickListener(ProfilePhotoViewActivity profileActivity, LikeUserBean userInfo) {
		this.profileActivity = profileActivity;

		this.userInfo = userInfo;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(profileActivity.mContext, ProfileViewActivity.class);
		intent.putExtra("uid", userInfo.uid);
		profileActivity.startActivity(intent);
	}
}
