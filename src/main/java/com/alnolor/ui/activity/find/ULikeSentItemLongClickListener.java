/*
 * A long press on a sent like offers to delete it, using the same position-minus-one mapping as
 * the click listener.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.utils.DialogUtils;

class ULikeSentItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FindULikeHistoryActivity activity;

    ULikeSentItemLongClickListener(FindULikeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        int index = position - 1;
        if (index < 0) {
            index = 0;
        }
        final ULikeUserinfoBean bean = activity.myLikeList.get(index);
        // Only beans with isBothLike 0 get the dialog. ULikeHistoryHandler sets 0 on every entry
        // it adds to myLikeList. The clamped index, not the raw position, is what the callback
        // later passes to sentAdapter.removeItem.
        if (bean.isBothLike == 0) {
            DialogUtils.showConfirmDialog(activity.mContext, "删除用户", "确定删除“" + bean.nickName + "”?",
                    new ULikeDeleteConfirmCallback(this, view, index, bean));
        }

        // true is returned even when no dialog is shown, so the long press is always consumed.
        return true;
    }
}
