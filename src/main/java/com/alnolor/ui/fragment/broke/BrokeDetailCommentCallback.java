/*
 * Handles the server's answer to a comment reply. On success it builds a local CommentEntity from
 * the session user, the sent text and the comment id returned by the server, and posts it to the
 * fragment's handler as message 282, the same code used for top-level comment posts. On failure it
 * shows the server's message. It reads fragment.replyComment while running, so that field must
 * still hold the comment being answered when the response arrives.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.HashMap;

class BrokeDetailCommentCallback implements ImageLoaderManager.ResponseListener {
    final BrokeDetailClickListener parent;
    final String content ;
    BrokeDetailCommentCallback(BrokeDetailClickListener parent,String content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public void onResponse(int what, Object result) {
        DialogUtils.dismissDialog();
        HttpResponse responseCreateComment = (HttpResponse) result;
        if (responseCreateComment.status == 1) {
            // data carries the new comment's id, parsed by StringUtils.toLong.
            long cmt_id = StringUtils.toLong(responseCreateComment.data);
            BrokeNewsBean.CommentEntity commentEntity = new BrokeNewsBean.CommentEntity();
            commentEntity.setAvatar(UserSession.getInstance().avatarUrl);
            commentEntity.setContent(content);
            commentEntity.setNick(UserSession.getInstance().nick);
            commentEntity.setSex(UserSession.getInstance().sex);
            // The time is stored in whole seconds. For example, 1234567 ms is stored as 1234.
            commentEntity.setTime(System.currentTimeMillis() / 1000L);
            commentEntity.setUid(UserSession.getInstance().uid);
            commentEntity.setId(cmt_id);
            // The reply target's uid and nick come from replyComment, so the new entry shows whom
            // it answers.
            BrokeNewsBean.ReplyEntity reply = new BrokeNewsBean.ReplyEntity();
            reply.uid = parent.fragment.replyComment.getUid();
            reply.nick = parent.fragment.replyComment.getNick();
            commentEntity.setReply(reply);
            parent.fragment.handler.sendMessage(parent.fragment.handler.obtainMessage(282,commentEntity));
        } else {
            ToastUtils.showToast(parent.fragment.context,responseCreateComment.msg);
        }
    }

    @Override
    public void onError(int what, HashMap<String, Object> otherParams) {
        // The progress dialog opened before sending is closed on both the success and the error
        // path.
        DialogUtils.dismissDialog();
        ServerRequests.showNetworkError(parent.fragment.context);
    }
}
