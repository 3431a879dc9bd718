/*
 * Reloads the profile by calling the activity's refreshProfile on each tap of the view it is
 * attached to.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

class ProfileMainRefreshClickListener implements View.OnClickListener {

	final ProfileMainActivity	activity;

	ProfileMainRefreshClickListener(ProfileMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshProfile();
	}

}
