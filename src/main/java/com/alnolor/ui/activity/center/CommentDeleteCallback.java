/*
 * Runs when the comment-delete confirmation closes. On which "0" it shows a toast on the comment
 * activity's context, which it reaches through the long-click listener that opened the dialog.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

class CommentDeleteCallback implements DialogUtils.DialogCallback {
    final CommentLongClickListener itemListener;

    CommentDeleteCallback(CommentLongClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onCallBack(String which, String input, String input2) {
        if (which.equals("0")) {
            ToastUtils.showToast(itemListener.profileCommentActivity.mContext,"删除成功");
        }
    }
}
