/*
 * Handles button taps on the contact screen: back closes it, cancel calls the activity's cancel,
 * select-all toggles every friend's checked flag and rebuilds the name summary, and invite sends a
 * message to the mobiles of the checked friends. All state lives in the activity's fields
 * (friends, selectedList, allSelected, the labels and the adapter). This listener reads and writes
 * those fields directly, so they must be set up before the first tap.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

class ContactClickListener implements View.OnClickListener {

    final ContactActivity a;

    ContactClickListener(ContactActivity act) {
        a = act;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftButton:
                a.finish();
                break;
            case R.id.contact_btn_cancel:
                a.cancel();
                break;
            case R.id.contact_btn_select_all:

                // Flips allSelected. selectedList is cleared on both paths, so it ends either
                // empty or holding exactly the friends list, with no duplicates.
                if (a.allSelected) {
                    a.allSelected = false;
                    a.selectAllButton.setText("全选");
                    a.selectedList.clear();
                } else {
                    a.selectAllButton.setText("取消全选");
                    a.allSelected = true;
                    a.selectedList.clear();
                    a.selectedList.addAll(a.friends);
                }
                // Names are joined with "、" and the trailing separator is cut off. For friends A
                // and B the text is "A、B", and the invite label shows the full friends count, 2.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < a.friends.size(); i++) {
                    a.friends.get(i).setChecked(a.allSelected);
                    if (a.friends.get(i).isChecked()) {
                        builder.append(a.friends.get(i).getName()).append("、");
                    }
                }
                if (builder.length() > 0) {
                    a.selectedNames.setText(builder.substring(0, builder.length() - 1));
                    a.inviteButton.setText("邀请 （" + a.friends.size() + "）");
                } else {
                    a.inviteButton.setText("邀请");
                    a.selectedNames.setText("");
                }
                // The adapter gets the friends list again so the rows redraw with their new
                // checked flags.
                a.adapter.updateData(a.friends);
                break;
            case R.id.contact_btn_invite:
                // Builds a semicolon-separated list and then trims the last ";", so two checked
                // friends give "m1;m2". With nothing checked, a toast appears instead of an
                // invitation.
                String mobiles = "";
                for (ManageFriendsBean bean : a.friends) {
                    if (bean.isChecked()) {
                        mobiles += bean.getMobile() + ";";
                    }
                }
                if (mobiles.length() > 0) {
                    StringUtils.sendInvitation(mobiles.substring(0, mobiles.length() - 1), a.mContext);
                } else {
                    ToastUtils.showToast(a.mContext, a.getString(R.string.you_must_select_one_friend));
                }
                break;
        }
    }
}
