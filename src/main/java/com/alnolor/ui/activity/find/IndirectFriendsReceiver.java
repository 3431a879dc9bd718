/*
 * Reacts to two broadcasts for the indirect-friends screen. A location refresh dismisses the
 * progress dialog and has the activity update its location. An add-friend notice marks the
 * matching friend as added and refreshes the list. Other actions are ignored.
 */
package com.alnolor.ui.activity.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnolor.utils.DialogUtils;

class IndirectFriendsReceiver extends BroadcastReceiver {
    final FindIndirectFriendsActivity activity;

    IndirectFriendsReceiver(FindIndirectFriendsActivity findIndirectFriendsActivity) {
        this.activity = findIndirectFriendsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.android.friendly.find.refresh.location".equals(action)) {
            DialogUtils.dismissProgressDialog();
            this.activity.updateLocation();
        } else if ("com.android.friendly.find.indirect.friends.add.friend".equals(action)) {
            for (int i = 0; i < this.activity.friends.size(); i++) {
                long uid = intent.getLongExtra("uid", 0L);
                // Friend uids are strings, so the long extra is turned into text for the
                // comparison, and a missing extra reads as 0. Only the first match is updated
                // before returning.
                if (this.activity.friends.get(i)
                        .getUid().equals("" + uid)) {
                    this.activity.friends.get(i).setHasAdd(true);
                    this.activity.friendsAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
