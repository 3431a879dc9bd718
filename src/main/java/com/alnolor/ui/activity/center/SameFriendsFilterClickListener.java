/*
 * Handles the tab buttons, the sex and marriage filters and the sort button of
 * ProfileSameFriendsActivity. A filter click writes its value into sameFriendsFilter when
 * currentTab is 0 and into oppoFriendsFilter otherwise. It then calls resetFilterState,
 * showLoading and loadFriends in that order. Changes aimed at the oppo tab also set needRefresh,
 * and the sort button's popup result goes to SortOrderCallback.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.StringUtils;

class SameFriendsFilterClickListener implements View.OnClickListener {
	final ProfileSameFriendsActivity sameFriendsActivity;

	SameFriendsFilterClickListener(ProfileSameFriendsActivity sameFriendsActivity) {
		this.sameFriendsActivity = sameFriendsActivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.sameFriendButton:
				sameFriendsActivity.friendsPager.setCurrentItem(0);
				break;
			case R.id.oppoFriendButton:
				// needRefresh is set before switching to page 1, while switching to page 0 leaves
				// it unchanged.
				sameFriendsActivity.needRefresh = true;
				sameFriendsActivity.friendsPager.setCurrentItem(1);
				break;
			//性别分类
			case R.id.profile_sf_sex_nolimit:
				// Sex codes follow the case labels: the nolimit case writes 2, the male case 1 and
				// the famale case 0.
				if (sameFriendsActivity.currentTab == 0)
					sameFriendsActivity.sameFriendsFilter.sex = 2;
				else {
					sameFriendsActivity.oppoFriendsFilter.sex = 2;
					sameFriendsActivity.needRefresh = true;
				}

				sameFriendsActivity.resetFilterState();

				sameFriendsActivity.showLoading();
				sameFriendsActivity.loadFriends();
				break;
			case R.id.profile_sf_sex_male:
				if (sameFriendsActivity.currentTab == 0)
					sameFriendsActivity.sameFriendsFilter.sex = 1;
				else {
					sameFriendsActivity.needRefresh = true;
					sameFriendsActivity.oppoFriendsFilter.sex = 1;
				}

				sameFriendsActivity.resetFilterState();

				sameFriendsActivity.showLoading();
				sameFriendsActivity.loadFriends();
				break;
			case R.id.profile_sf_sex_famale:
				if (sameFriendsActivity.currentTab == 0)
					sameFriendsActivity.sameFriendsFilter.sex = 0;
				else {
					sameFriendsActivity.needRefresh = true; //标记异性列表需要刷新
					sameFriendsActivity.oppoFriendsFilter.sex = 0;
				}

				sameFriendsActivity.resetFilterState();

				sameFriendsActivity.showLoading();
				sameFriendsActivity.loadFriends();
				break;
			//婚姻分类
			case R.id.profile_sf_marray_nolimit:
				// Marriage codes: the nolimit case writes 0 and the single case writes 1, with the
				// same tab rule and reload sequence as the sex filters.
				if (sameFriendsActivity.currentTab == 0)
					sameFriendsActivity.sameFriendsFilter.marriage = 0;
				else {
					sameFriendsActivity.needRefresh = true;
					sameFriendsActivity.oppoFriendsFilter.marriage = 0;
				}

				sameFriendsActivity.resetFilterState();

				sameFriendsActivity.showLoading();
				sameFriendsActivity.loadFriends();
				break;
			case R.id.profile_sf_marray_single:
				if (sameFriendsActivity.currentTab == 0)
					sameFriendsActivity.sameFriendsFilter.marriage = 1;
				else {
					sameFriendsActivity.needRefresh = true;
					sameFriendsActivity.oppoFriendsFilter.marriage = 1;
				}

				sameFriendsActivity.resetFilterState();

				sameFriendsActivity.showLoading();
				sameFriendsActivity.loadFriends();
				break;
			//排序
			case R.id.profile_sf_search_button:
				// The popup is anchored on filterAnchorView, and its choice only changes the sort
				// button's arrow icon through SortOrderCallback.
				StringUtils.showCollapsePopup(sameFriendsActivity.filterAnchorView, new SortOrderCallback(this));
				break;
			default:
				break;
		}
	}
}
