/*
 * Opens the profile of a tapped indirect friend, mapping list positions to entries of a.friends.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.ui.activity.center.ProfileViewActivity;

class IndirectFriendsItemClickListener implements AdapterView.OnItemClickListener {

    final  FindIndirectFriendsActivity a;

    IndirectFriendsItemClickListener(FindIndirectFriendsActivity act) {
        a = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // the first two list positions are not friend rows
        int index = position - 2;
        // Position 2 maps to friends index 0, and position 5 maps to index 3.
        if (index >= 0) {
            long uid = Long.valueOf(a.friends.get(index).getUid());
            // A uid of 0 or below opens nothing.
            if (uid > 0) {
                Intent intent = new Intent(a.mContext, ProfileViewActivity.class);
                intent.putExtra("uid", uid);
                a.startActivity(intent);
            }
        }
    }

}
