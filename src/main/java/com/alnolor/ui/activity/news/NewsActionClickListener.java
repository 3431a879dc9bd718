package com.alnolor.ui.activity.news;

import android.os.Message;
import android.view.View;

import com.alnolor.R;

/**
 * 详情页的赞(4112)和转播(4096)按钮，交给handler处理
 */
class NewsActionClickListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    NewsActionClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Message msg = activity.handler.obtainMessage();
        msg.what = v.getId() == R.id.detailPraiseButton ? 4112 : 4096;
        msg.obj = v;
        msg.arg1 = 0;
        activity.handler.sendMessage(msg);
    }
}
