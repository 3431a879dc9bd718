package com.alnolor.ui.activity.news;

import android.os.Handler;
import android.os.Message;

/**
 * 输入框发送的内容(4098)：按动态页的状态发表评论(1)或回复评论(2)
 */
class NewsMainHandler extends Handler {

    final NewsMainActivity activity;

    NewsMainHandler(NewsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4098:
                String content = msg.obj.toString();
                if (activity.newsFragment.pageState == 1) {
                    activity.newsFragment.postComment(content);
                } else if (activity.newsFragment.pageState == 2) {
                    activity.newsFragment.postReply(content);
                }
                break;
        }
    }
}
