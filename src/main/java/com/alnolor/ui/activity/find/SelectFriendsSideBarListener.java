/*
 * Scrolls the friend list to the adapter's position for the first character of the letter touched
 * on the side bar.
 */
package com.alnolor.ui.activity.find;


import com.alnolor.ui.views.SideBar;

/**
 * 选择好友 - 拖动侧边栏时的监听
 */
class SelectFriendsSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final SelectFriendsActivity activity;

    SelectFriendsSideBarListener(SelectFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        // A position of -1 leaves the list where it is.
        if (position != -1) {
            activity.friendsListView.getRefreshableView()
                    .setSelection(position);
        }
    }
}
