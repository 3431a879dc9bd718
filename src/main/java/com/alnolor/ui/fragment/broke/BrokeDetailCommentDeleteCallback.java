/*
 * Runs when the user answers the delete-comment confirm dialog. A result of "0" shows a progress
 * dialog and sends request code 298 with the post id, the comment id as a string and the poster's
 * ruid, and the reply goes to the fragment's handler. Any other result does nothing.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class BrokeDetailCommentDeleteCallback implements DialogUtils.DialogCallback {
    final BrokeNewsBean.CommentEntity comment;
    final BrokeNewsDetailFragment fragment;

    BrokeDetailCommentDeleteCallback(BrokeNewsDetailFragment fragment, BrokeNewsBean.CommentEntity comment) {
        super();
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onCallBack(String result, String titleText, String msgText) {
        if (result.equals("0")) {
            DialogUtils.showProgressDialog(fragment.context, "加载中...");
            ServerRequests.requestCode298(fragment.handler, fragment.context, fragment.newsBean.getBro_id(), comment.getId() + "", fragment.newsBean.getSend_info().getRuid());
        }
    }
}
