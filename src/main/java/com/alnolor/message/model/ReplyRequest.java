package com.alnolor.message.model;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

/**
 * 回复动态中的评论：按评论接口发出，带上被回复的评论
 */
public class ReplyRequest extends BaseRequest {

    public ReplyRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_DYNAMIC_COMMENT;
        type = 151;
    }

    public BaseRequest send(long newsUid, long myUid, int feedId, int commentId, long commentUid, String content) {
        putHeader("oid", newsUid + "");
        putHeader("uid", myUid + "");
        putHeader("dy_id", feedId + "");
        putHeader("comment_id", commentId + "");
        putHeader("comment_uid", commentUid + "");
        putHeader("content", content);
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        return parseResponse(respString);
    }
}
