/*
 * Handles taps in the sign, area and height grids of the filter panel, telling them apart by which
 * grid fired. Selection lives in each item's selected flag. A section's unlimited button is
 * enabled while a specific choice is in force. Signs allow several choices, while area and height
 * allow exactly one.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;


class IndirectItemClickListener implements AdapterView.OnItemClickListener {
    final FindIndirectFriendsActivity activity;

    IndirectItemClickListener(FindIndirectFriendsActivity findIndirectFriendsActivity) {
        this.activity = findIndirectFriendsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == this.activity.signGridView) {
            int count = 0;
            if (this.activity.signList.get(position).isSelected()) {
                this.activity.signList.get(position).setSelected(false);
            } else {
                this.activity.signList.get(position).setSelected(true);
                this.activity.signUnlimitedBtn.setEnabled(true);
            }
            for (int i = 0; i < this.activity.signList.size(); i++) {
                if (this.activity.signList.get(i).isSelected()) {
                    count++;
                }
            }
            // Selecting every sign is treated as no limit: all flags are cleared and the unlimited
            // button is disabled. With N signs, the Nth selection therefore empties the selection.
            if (count == this.activity.signList.size()) {
                for (int i = 0; i < this.activity.signList.size(); i++) {
                    this.activity.signList.get(i).setSelected(false);
                    this.activity.signUnlimitedBtn.setEnabled(false);
                }
            }
            this.activity.signAdapter.notifyDataSetChanged();
        } else if (parent == this.activity.areaGridView) {
            // Clearing all flags before setting the tapped one keeps area single-choice; the
            // height branch below works the same way.
            for (int i = 0; i < this.activity.areaList.size(); i++) {
                this.activity.areaList.get(i).setSelected(false);
            }
            this.activity.areaUnlimitedBtn.setEnabled(true);
            this.activity.areaList.get(position).setSelected(true);
            this.activity.areaAdapter.notifyDataSetChanged();
        } else if (parent == this.activity.heightGridView) {
            for (int i = 0; i < this.activity.heightList.size(); i++) {
                this.activity.heightList.get(i).setSelected(false);
            }
            this.activity.heightUnlimitedBtn.setEnabled(true);
            this.activity.heightList.get(position).setSelected(true);
            this.activity.heightAdapter.notifyDataSetChanged();
        }
    }
}
