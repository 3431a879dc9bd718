/*
 * Clickable span over a comment's text. A tap takes one of two paths. If the current account
 * passes all five checks, it opens the feed author's profile. Otherwise it posts message 4099 to
 * the adapter's handler, carrying the tapped comment and its row position. The span draws gray
 * with no underline.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.os.Message;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

/**
 * Description : 评论内容
 */
class CommentContentSpan extends ClickableSpan {
    final NewsInfoBean bean;
    final CommentInfoBean comment;
    final int position;
    final NewsAdapter adapter;

    CommentContentSpan(NewsAdapter newsAdapter,NewsInfoBean bean, CommentInfoBean comment, int position) {
        this.adapter = newsAdapter;

        this.bean = bean;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View widget) {

        // All five must hold to take the profile branch: account type 1, not blocked, not frozen,
        // not the feed's own author, and filterUid equal to 0. For example, a type-1 account
        // tapping a comment on its own post falls to the else branch.
        if (UserSession.account.userType == 1 &&
                UserSession.account.isBlocked == 0 &&
                UserSession.account.isFrozen == 0 &&
                UserSession.account.uid != bean.uid &&
                adapter.filterUid == 0) {

            Intent intent = new Intent(adapter.context, ProfileViewActivity.class);
            intent.putExtra("uid", bean.uid);
            adapter.context.startActivity(intent);

        } else {
            // obtainMessage takes a Message from the handler's pool. arg1 carries the row position
            // and obj the tapped comment, for whatever handles code 4099.
            Message msg = adapter.handler.obtainMessage();
            msg.what = 4099;
            msg.obj = comment;
            msg.arg1 = position;
            adapter.handler.sendMessage(msg);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_normal_gray));
        ds.setUnderlineText(false);
    }
}
