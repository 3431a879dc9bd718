/*
 * Opens the photo viewer on the user's full photo list, starting at the photo whose frame was
 * tapped.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.alnolor.utils.UserSession;
import com.alnolor.utils.StringUtils;

class ProfilePhotoClickListener implements View.OnClickListener {

	final ProfileMainActivity	activity;
	/**
	 * The frame's tag holds the index as text into UserSession.userInfo.photoInfos.
	 */
	final FrameLayout			layout;

	ProfilePhotoClickListener(ProfileMainActivity activity, FrameLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {

		Intent photoView = new Intent(activity.mContext, ProfilePhotoViewActivity.class);
		photoView.putExtra("photoInfo", UserSession.userInfo.photoInfos);
		// The frame must carry a non-null tag, because toString on a null tag throws a
		// NullPointerException.
		int index = StringUtils.toInt(layout.getTag().toString());
		photoView.putExtra("index", index);
		photoView.putExtra("viewType", 2);
		activity.startActivity(photoView);
	}
}
