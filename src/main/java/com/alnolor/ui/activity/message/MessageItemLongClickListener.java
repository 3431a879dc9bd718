/*
 * Long-pressing a conversation row records its chatEntries index and asks for delete confirmation.
 */
package com.alnolor.ui.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.utils.DialogUtils;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageMainActivity activity;

    MessageItemLongClickListener(MessageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Positions 0 to 2 cannot be deleted; returning false leaves the long press unconsumed.
        if (position <= 2)
            return false;
        activity.selectedIndex = position - 1;
        DialogUtils.showConfirmDialog(activity.mContext, "提示信息",
                "是否要删除该对话记录?", new DeleteConfirmCallback(this));
        return true;
    }
}
