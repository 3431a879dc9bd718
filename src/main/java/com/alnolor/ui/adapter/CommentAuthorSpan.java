/*
 * Clickable span over a comment author's name. A tap opens ProfileViewActivity with the comment's
 * uid, and the span draws in the blue normal-text color without an underline.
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
 * Description : 评论作者
 */
class CommentAuthorSpan extends ClickableSpan {
    final CommentInfoBean comment;
    final NewsAdapter adapter;

    CommentAuthorSpan(NewsAdapter newsAdapter,CommentInfoBean comment) {
        this.adapter = newsAdapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
        intent.putExtra("uid", comment.uid);
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default ClickableSpan link styling is applied first, so the color and underline
        // settings below override it.
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(false);
    }
}
