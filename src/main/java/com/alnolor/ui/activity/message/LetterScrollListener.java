/*
 * Jumps the host activity's member list to the section for the letter touched on the side bar.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.ui.views.SideBar;

class LetterScrollListener implements SideBar.OnTouchingLetterChangedListener {
    final AddGroupMemebersActivity activity;

    LetterScrollListener(AddGroupMemebersActivity hostActivity) {
        activity = hostActivity;
    }

    @Override public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched string is looked up.
        int position = activity.adapter.getPositionForSection(s.charAt(0));

        // A result of -1 leaves the list where it is.
        if (position != -1) {
            activity.memberListView.setSelection(position);
        }
    }
}
