/*
 * Sets the sort button's right-hand drawable after a choice in the sort popup: index 0 shows the
 * up arrow and any other index the down arrow, and order is not used.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.R;
import com.alnolor.utils.StringUtils;

class SortOrderCallback implements StringUtils.OnCollapseListener {
	final SameFriendsFilterClickListener parentListener;

	SortOrderCallback(SameFriendsFilterClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onCollapse(int index, int order) {
		if (index == 0)
			parentListener.sameFriendsActivity.sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up, 0);
		else
			parentListener.sameFriendsActivity.sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down, 0);
	}
}
