/*
 * Listens for the add-friend broadcast and updates the matching user row in
 * AddFriendByPhoneNumberActivity without reloading the list.
 */
package com.alnolor.ui.activity.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


class IndirectFriendReceiver extends BroadcastReceiver {
	final AddFriendByPhoneNumberActivity activity;

	IndirectFriendReceiver (AddFriendByPhoneNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive (Context context, Intent intent) {
		String action=intent.getAction();
		if ("com.android.friendly.find.indirect.friends.add.friend".equals(action)){
			for (int i = 0; i < activity.users.size(); i++) {
				// A missing uid extra reads as 0; the loop stops at the first user with that uid,
				// sets F_dimension to 1 and redraws only that row.
				long uid=intent.getLongExtra("uid",0);
				if(activity.users.get(i).getUid()==uid){
					activity.users.get(i).setF_dimension(1);
					activity.adapter.refreshItem(i);
					break;
				}
			}
		}
	}
}
