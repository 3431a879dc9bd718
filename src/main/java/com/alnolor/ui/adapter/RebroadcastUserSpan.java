/*
 * Clickable span over a rebroadcaster's nickname. A tap opens ProfileViewActivity with that user's
 * uid, and the name draws in the blue normal color without an underline.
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
 * Description : 转播人昵称
 */
class RebroadcastUserSpan extends ClickableSpan {
    final LikeUserBean user;
    final NewsAdapter adapter;

    RebroadcastUserSpan(NewsAdapter newsAdapter,LikeUserBean user) {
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
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(false);
        // Besides the color, the shadow layer is cleared and the span background is set to the
        // transparent color. The name therefore draws with no shadow and no highlight behind it.
        ds.clearShadowLayer();
        ds.bgColor = adapter.context.getResources().getColor(R.color.transparent);
    }
}
