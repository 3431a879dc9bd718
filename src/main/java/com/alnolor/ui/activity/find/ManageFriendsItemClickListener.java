/*
 * Opens a page for a tapped friend row. Registered friends open ProfileViewActivity with a long
 * uid. Unregistered contacts open NotJoinUserActivity with their mobile, name and String uid.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class ManageFriendsItemClickListener implements AdapterView.OnItemClickListener {

    final ManageFriendsActivity activity;

    ManageFriendsItemClickListener(ManageFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the pull-to-refresh header, so row n is adapter item n - 1.
        if (position > 0) {
            // For example, tapping list position 3 reads adapter item 2.
            ManageFriendsBean bean = (ManageFriendsBean) activity.adapter.getItem(position - 1);
            if (bean.isHasRegistered()) {
                String uid = bean.getUid();
                // A registered friend with an empty or non-numeric uid is ignored, since
                // Long.valueOf would throw on such text.
                if (!StringUtils.isEmpty(uid) && !StringUtils.isNotNumeric(uid)) {
                    long user_id = Long.valueOf(uid);
                    Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
                    intent.putExtra("uid", user_id);
                    activity.startActivity(intent);
                }
            } else {
                String mobile = bean.getMobile();
                String uid = bean.getUid();
                String name = bean.getName();

                // For unregistered contacts, an empty uid or "0" opens nothing. Unlike the
                // registered branch, this uid need not be numeric.
                if (!StringUtils.isEmpty(uid)) {
                    if (uid.equals("0")) {
                        return;
                    }
                    Intent intent = new Intent(activity.mContext, NotJoinUserActivity.class);
                    intent.putExtra("code", mobile);
                    intent.putExtra("nick", name);
                    intent.putExtra("uid", uid);
                    activity.startActivity(intent);
                }
            }

        }
    }
}
