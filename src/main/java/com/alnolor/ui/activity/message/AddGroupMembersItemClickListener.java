package com.alnolor.ui.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.utils.ToastUtils;

/**
 * 点选好友：选中或取消，群人数（已有成员 + 自己 + 已选）不超过 maxCount
 */
class AddGroupMembersItemClickListener implements AdapterView.OnItemClickListener {
    final AddGroupMemebersActivity activity;

    AddGroupMembersItemClickListener(AddGroupMemebersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ManageFriendsBean member = activity.allMembers.get(position);
        if (member.isChecked()) {
            member.setChecked(false);
            activity.selectedMembers.remove(member);
        } else if (activity.selectedMembers.size() + activity.existingCount + 1 < activity.maxCount) {
            member.setChecked(true);
            activity.selectedMembers.add(member);
        } else {
            ToastUtils.showToast(activity.mContext, "最多选择" + (activity.maxCount - activity.existingCount - 1) + "位好友");
            return;
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateSelectedCount();
    }
}
