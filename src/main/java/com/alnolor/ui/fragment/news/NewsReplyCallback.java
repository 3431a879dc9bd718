package com.alnolor.ui.fragment.news;

import com.alnolor.api.DefaultErrorListener;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.HashMap;

/**
 * 回复评论成功后把回复加到本地的动态上，不重新加载列表
 */
class NewsReplyCallback extends DefaultErrorListener {
    final NewsMainFragment fragment;
    final String content;
    final NewsInfoBean bean;

    NewsReplyCallback(NewsMainFragment fragment, String content, NewsInfoBean bean) {
        this.fragment = fragment;
        this.content = content;
        this.bean = bean;
    }

    @Override
    public void onResponse(int what, Object response) {
        HttpResponse hr = (HttpResponse) response;
        if (hr.code == 1) {
            CommentInfoBean target = fragment.replyTarget;
            CommentInfoBean comment = new CommentInfoBean();
            comment.uid = UserSession.account.uid;
            comment.nick = UserSession.account.nick;
            comment.content = content;
            comment.time = (System.currentTimeMillis() / 1000) + "";
            comment.id = StringUtils.toInt(hr.data);
            comment.replyId = target.id;
            comment.replyUid = target.uid;
            comment.replyNick = target.nick;
            comment.replySex = target.sex;
            comment.replyAvatar = target.avatar;
            bean.comment.add(comment);
            bean.commentCount++;
            bean.is_comment = 1;
            fragment.newsList.set(fragment.selectedPos, bean);
            fragment.handler.sendEmptyMessage(65536);
        } else {
            ToastUtils.showToast(fragment.context, hr.message);
        }
        fragment.hideProgress();
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {
        super.onError(what, params);
        fragment.hideProgress();
    }
}
