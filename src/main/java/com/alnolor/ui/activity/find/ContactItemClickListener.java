/*
 * Toggles one contact's checked flag when its row is tapped and keeps selectedList in step with
 * that flag. It then refreshes the selected-names text, the invite count and the select-all state
 * on the owning activity. It changes the same activity fields as ContactClickListener, and both
 * treat a friend as selected when its checked flag is true.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ManageFriendsBean;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactActivity a;

    ContactItemClickListener(ContactActivity act) {
        a = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The tapped item is matched to friends by mobile number rather than by position.
        ManageFriendsBean item = (ManageFriendsBean) a.adapter.getItem(position);
        // Stays -1 when no friend has the tapped mobile number. In that case the method returns
        // without touching selectedList or any view.
        int selectedPosition = -1;
        for (int j = 0; j < a.friends.size(); j++) {
            if (item.getMobile().equals(a.friends.get(j).getMobile())) {
                if (a.friends.get(j).isChecked()) {
                    a.friends.get(j).setChecked(false);
                } else {
                    a.friends.get(j).setChecked(true);
                }
                selectedPosition = j;
                break;
            }
        }
        if (selectedPosition < 0) {
            return;
        }
        // An entry already in selectedList is removed only if it has just become unchecked. One
        // not yet in the list is appended, so checking it again never adds a duplicate.
        boolean selected = false;
        for (int m = 0; m < a.selectedList.size(); m++) {
            if (a.selectedList.get(m).getMobile().equals(a.friends.get(selectedPosition).getMobile())) {
                if (!a.friends.get(selectedPosition).isChecked()) {
                    a.selectedList.remove(m);
                }

                selected = true;
                break;
            }
        }
        if (!selected) {
            a.selectedList.add(a.friends.get(selectedPosition));
        }
        StringBuilder builder = new StringBuilder();
        int count = 0;
        // Only checked entries are counted, so count is the number shown on the invite button. For
        // example, 3 gives the "（3）" suffix.
        for (int j = 0; j < a.selectedList.size(); j++) {
            if (a.selectedList.get(j).isChecked()) {
                builder.append(a.selectedList.get(j).getName()).append("、");
                count++;
            }
        }
        if (count > 0) {
            a.selectedNames.setText(builder.substring(0, builder.length() - 1));
            a.inviteButton.setText("邀请 （" + count + "）");
        } else {
            a.selectedNames.setText("");
            a.inviteButton.setText("邀请");
        }

        // Select-all turns on only when every friend is selected. With 4 friends, a count of 4
        // sets allSelected to true and a count of 3 sets it to false.
        if (count == a.friends.size()) {
            a.allSelected = true;
            a.selectAllButton.setText("取消全选");
        } else {
            a.allSelected = false;
            a.selectAllButton.setText("全选");
        }
        a.adapter.notifyDataSetChanged();
    }
}
