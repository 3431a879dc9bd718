/*
 * Opens ProfileViewActivity for the tapped entry in oppoFriendsList, but only when that entry's
 * uid is positive.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.SortInfoBean;

class OppoFriendsItemClickListener implements AdapterView.OnItemClickListener {
	final ProfileSameFriendsActivity sameFriendsActivity;

	OppoFriendsItemClickListener(ProfileSameFriendsActivity sameFriendsActivity) {
		this.sameFriendsActivity = sameFriendsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The list position is shifted down by one and clamped at 0 before indexing
		// oppoFriendsList, so position 3 reads element 2 and positions 0 and 1 both read element
		// 0.
		int index = position - 1;
		if (index < 0)
			index = 0;
		SortInfoBean sortInfoBean = sameFriendsActivity.oppoFriendsList.get(index);
		if (sortInfoBean.uid > 0) {
			Intent intent = new Intent(sameFriendsActivity.mContext, ProfileViewActivity.class);
			intent.putExtra("uid", sortInfoBean.uid);
			sameFriendsActivity.startActivity(intent);
		}
	}
}
