/*
 * Records the privilege row the user taps. The list position minus one becomes privilegeIndex, so
 * position 2 gives 1, while the adapter highlights the raw position.
 */
package com.alnolor.ui.activity.message;

import android.view.View;
import android.widget.AdapterView;

class GroupPrivilegeItemClickListener
implements android.widget.AdapterView.OnItemClickListener {
    final EditGroupPrivilegeActivity activity;


    GroupPrivilegeItemClickListener(EditGroupPrivilegeActivity editgroupprivilegeactivity) {
        activity = editgroupprivilegeactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        // Position 0 is the list header
        if (position != 0) {
            activity.privilegeIndex = position - 1;
            activity.privilegeAdapter.setSelectedPosition(position);
            activity.privilegeAdapter.notifyDataSetChanged();
        }
    }
}
