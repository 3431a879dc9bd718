/*
 * Decides what a tap on a news item does. A verified, unrestricted current user tapping someone
 * else's post opens that author's profile. Every other case hands the row position to the
 * adapter's handler.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class NewsItemClickListener implements View.OnClickListener {
    final NewsInfoBean news;
    final NewsAdapter adapter;
    final int position;

    NewsItemClickListener(NewsAdapter adapter, NewsInfoBean news,int position) {
        this.adapter = adapter;
        this.news = news;
        this.position=position;
    }

    public void onClick(View v) {
        // All four conditions must hold: verified is 1, forbidden is 0, outdated is 0, and the
        // post's uid differs from the user's. A user tapping their own post fails the last test
        // and falls through to the handler.
        if (1 == UserSession.current.verified
                && 0 == UserSession.current.forbidden
                && 0 == UserSession.current.outdated
                && UserSession.current.uid != this.news.uid) {
            Intent jump = new Intent(this.adapter.context, ProfileViewActivity.class);
            jump.putExtra("uid", this.news.uid);
            this.adapter.context.startActivity(jump);
            return;
        }
        // Sends message code 4097 with the row index in arg1. sendMessage queues the message
        // rather than running it inline.
        Message m = this.adapter.handler.obtainMessage();
        m.what = 4097;
        m.arg1=this.position;
        this.adapter.handler.sendMessage(m);
    }
}
