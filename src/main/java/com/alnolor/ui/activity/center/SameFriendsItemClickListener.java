/*
 * Opens ProfileViewActivity for the tapped entry in sameFriendsList, passing its uid as the "uid"
 * extra; unlike the oppo list handler, it makes no uid check.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.SortInfoBean;

class SameFriendsItemClickListener implements AdapterView.OnItemClickListener {

	final ProfileSameFriendsActivity sameFriendsActivity;

	SameFriendsItemClickListener(ProfileSameFriendsActivity sameFriendsActivity) {
		this.sameFriendsActivity = sameFriendsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The position is shifted down by one and clamped at 0, so positions 0 and 1 both open the
		// first entry.
		int index = position - 1;
		if (index < 0)
			index = 0;
		SortInfoBean sortInfoBean = sameFriendsActivity.sameFriendsList.get(index);

		Intent intent = new Intent(sameFriendsActivity.mContext, ProfileViewActivity.class);
		intent.putExtra("uid", sortInfoBean.uid);
		sameFriendsActivity.startActivity(intent);
	}
}
