/*
 * Handles taps on the marriage-info screen. Tapping the content area shows a loading indicator and
 * requests the current user's friend count. The server's reply arrives at the activity's load
 * handler.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;

class MarriageInfoClickListener implements View.OnClickListener {

	final ProfileMarriageInfoActivity	activity;

	MarriageInfoClickListener(ProfileMarriageInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.profile_marriage_info_content:
				activity.showLoading("好友获取中...");
				ServerRequests.requestCode166(UserSession.userInfo.uid + "", 1, 1, activity.loadHandler, activity.mContext);
				break;
		}
	}

}
