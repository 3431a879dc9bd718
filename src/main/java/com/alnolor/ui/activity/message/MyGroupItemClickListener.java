/*
 * Opens the chat screen for a tapped group, passing its name as nick and its id as group_id.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class MyGroupItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyGroupActivity groupActivity;

    MyGroupItemClickListener(MyGroupActivity mygroupactivity) {
        groupActivity = mygroupactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        // Positions at or past the size of allGroups are ignored; the position indexes allGroups
        // directly.
        if (position < groupActivity.allGroups.size()) {
            Intent intent = new Intent(groupActivity.mContext, ChatMainActivity.class);
            intent.putExtra("nick", groupActivity.allGroups.get(position).name);
            intent.putExtra("group_id", groupActivity.allGroups.get(position).id);
            groupActivity.startActivity(intent);
        }
    }
}
