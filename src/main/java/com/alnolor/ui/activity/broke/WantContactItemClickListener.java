/*
 * Opens ProfileViewActivity for the tapped contact, passing its cuid as a Long extra named uid.
 */
package com.alnolor.ui.activity.broke;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.BrokeContactUserInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class WantContactItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ProfileWantContactListActivity activity;

    WantContactItemClickListener(ProfileWantContactListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one and clamped at 0, so position 3 reads entry 2, and
        // positions 0 and 1 both read entry 0.
        position -= 1;
        if (position < 0) {
            position = 0;
        }

        BrokeContactUserInfoBean contact = activity.contactList.get(position);
        Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
        intent.putExtra("uid", Long.valueOf(contact.getCuid()));
        activity.mContext.startActivity(intent);
    }
}
