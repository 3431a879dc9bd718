package com.alnolor.ui.activity.news;

import android.os.Handler;
import android.os.Message;

/**
 * 删除评论的结果带上评论的位置，以155交给详情页的handler
 */
class CommentDeleteHandler extends Handler {

    final NewsDetailActivity activity;
    final int index;

    CommentDeleteHandler(NewsDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handler.obtainMessage(155, index, 0, msg.obj).sendToTarget();
    }
}
