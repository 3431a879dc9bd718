/*
 * Clickable span over the name of the user a comment replies to. A tap opens ProfileViewActivity,
 * and the name draws in the blue normal color without an underline.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

/**
 * Description : 回复用户
 */
class ReplyUserSpan extends ClickableSpan {
    final CommentInfoBean comment;
    final NewsAdapter adapter;

    ReplyUserSpan(NewsAdapter newsAdapter,CommentInfoBean comment) {
        this.adapter = newsAdapter;

        this.comment = comment;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
        // Uses replyUid rather than uid, so this opens the replied-to user rather than the
        // comment's author.
        intent.putExtra("uid", comment.replyUid);
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(false);
    }
}
