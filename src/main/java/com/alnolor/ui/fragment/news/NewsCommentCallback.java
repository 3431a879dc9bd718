/*
 * Handles the server reply to posting a comment on a news item. On success it builds the new
 * comment locally, adds it to the bean, writes the bean back at the selected position and asks the
 * handler to redraw with message 65536. On failure it shows the server message. Both paths end by
 * hiding the progress view.
 */
package com.alnolor.ui.fragment.news;

import com.alnolor.api.DefaultErrorListener;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

class NewsCommentCallback extends DefaultErrorListener {
    final NewsMainFragment fragment;
    /**
     * The text that was sent, reused for the local comment so it appears without reloading the
     * feed.
     */
    final String content;
    final NewsInfoBean bean;

    NewsCommentCallback(NewsMainFragment fragment, String content, NewsInfoBean bean) {
        this.fragment = fragment;
        this.content = content;
        this.bean = bean;
    }

    @Override
    public void onResponse(int what, Object response) {

        HttpResponse hr = (HttpResponse) response;
        // Code 1 is success, and hr.data carries the new comment id, which is converted with
        // StringUtils.toInt.
        if (hr.code == 1) {
            CommentInfoBean comment = new CommentInfoBean();
            comment.uid = UserSession.account.uid;
            comment.nick = UserSession.account.nick;
            comment.content = content;
            // The time is stored in seconds as a string; for example, 12345678 ms gives "12345".
            comment.time = (System.currentTimeMillis() / 1000) + "";
            comment.id = StringUtils.toInt(hr.data);
            bean.comment.add(comment);
            bean.commentCount++;
            bean.is_comment = 1; // 更新评论状态
            // Relies on selectedPos still pointing at this bean, as set by NewsMessageHandler when
            // the input box was opened.
            fragment.newsList.set(fragment.selectedPos, bean);

            fragment.handler.sendEmptyMessage(65536);

        } else {
            ToastUtils.showToast(fragment.context, hr.message);
        }

        fragment.hideProgress();

    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {
        // The default error handling runs first, then the progress view is hidden, as on the
        // success path.
        super.onError(what, params);
        fragment.hideProgress();
    }
}
