package com.alnolor.ui.activity.news;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击一条评论：回复它(8192)，arg1为评论的位置
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final NewsDetailActivity activity;

    CommentItemClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 8192;
        msg.arg1 = position - activity.commentListView.getHeaderViewsCount();
        activity.handler.sendMessage(msg);
    }
}
