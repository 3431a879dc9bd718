/*
 * Clickable span over one liker's nickname in a feed item's like list. A tap opens
 * ProfileViewActivity with that user's uid, and the name draws in the blue normal color without an
 * underline.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

/**
 * Description : 点赞用户姓名
 */
class PraiseUserSpan extends ClickableSpan {
    final LikeUserBean user;
    final NewsAdapter adapter;

    PraiseUserSpan(NewsAdapter newsAdapter,LikeUserBean user) {
        this.adapter = newsAdapter;
        this.user = user;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
        intent.putExtra("uid", user.uid);
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link styling from ClickableSpan is applied first and then overridden by the
        // color and underline settings below.
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(false);
    }
}
