/*
 * Scrolls the member list to the first member under the letter touched on the side bar, using only
 * its first character. A position of -1 from the adapter means there is none, and the list stays
 * where it is.
 */
package com.alnolor.ui.activity.message;

class MemberSideBarListener
implements com.alnolor.ui.views.SideBar.OnTouchingLetterChangedListener {
    final GroupMembersActivity activity;


    MemberSideBarListener(GroupMembersActivity groupmembersactivity) {
        activity = groupmembersactivity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        if (position != -1)
            activity.membersList.setSelection(position);
    }
}
