/*
 * Scrolls the oppo friends list to the first entry for the letter touched on the side bar, found
 * through oppoFriendsIndexer; only the first character of the string is used.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.ui.views.SideBar;

class OppoFriendsSideBarListener implements SideBar.OnTouchingLetterChangedListener {
	final ProfileSameFriendsActivity sameFriendsActivity;

	OppoFriendsSideBarListener(ProfileSameFriendsActivity sameFriendsActivity) {
		this.sameFriendsActivity = sameFriendsActivity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		//该字母首次出现的位置
		int position = sameFriendsActivity.oppoFriendsIndexer.getPositionForLetter(s.charAt(0));
		// A result of -1 means no entry has that letter, so the list stays where it is.
		if (position != -1) {
			sameFriendsActivity.oppoFriendsRefreshView.getRefreshableView().setSelection(position);
		}
	}
}
