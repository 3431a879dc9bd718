/*
 * Leaves edit mode on the profile screen when its view is tapped, undoing the setEditMode(true)
 * calls made by the field-edit taps.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

class ProfileMainHideClickListener implements View.OnClickListener {

	final ProfileMainActivity	activity;

	ProfileMainHideClickListener(ProfileMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProfileMainActivity.setEditMode(this.activity, false);
	}

}
