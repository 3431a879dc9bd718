/*
 * Reacts to long presses on the manage-friends list by opening a delete confirmation, whose
 * DeleteFriendConfirmListener sends the request. This happens only in edit mode, for a registered
 * friend with a non-empty uid that is not a system uid.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

/**
 * 管理好友 - 好友列表项的长按监听事件
 */
class ManageFriendsLongClickListener implements AdapterView.OnItemLongClickListener {
    final ManageFriendsActivity activity;

    ManageFriendsLongClickListener(ManageFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is skipped and items are read at position - 1, so the first row is treated as
        // a header; e.g. row 3 maps to adapter item 2.
        if (position > 0) {
            if (activity.isEditMode) {
                ManageFriendsBean item = (ManageFriendsBean) activity.adapter.getItem(position - 1);
                if (item.isHasRegistered()) {
                    String uid = item.getUid();
                    if (!StringUtils.isEmpty(uid)) {
                        if (StringUtils.isSystemUid(uid)) {
                            return true;
                        }
                        //uid不为空，则进行删除好友操作
                        DialogUtils.showConfirmDialog(activity.mContext, "删除好友",
                                "删除好友后，无法再查看TA的动态和资料",
                                new DeleteFriendConfirmListener(this, uid));
                    }
                }
            }
        }
        // Returning true marks the long press as consumed in every branch, including the ignored
        // ones.
        return true;
    }
}
