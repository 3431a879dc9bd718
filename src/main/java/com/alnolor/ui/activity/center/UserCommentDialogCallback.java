package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils.DialogCallback;

class UserCommentDialogCallback implements DialogCallback {
    final CommentClickListener outer;

    UserCommentDialogCallback(CommentClickListener commentclicklistener) {
        outer = commentclicklistener;
    }

    /**
     * The CommentClickListener is kept but unused here; cmd must be non-null, since equals is
     * called on it.
     */
    @Override
    public void onCallBack(String cmd, String content1, String content2) {
        // option "0" triggers no action
        if(cmd.equals("0")) {
        }
    }
}
