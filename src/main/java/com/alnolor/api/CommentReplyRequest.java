/*
 * Posts a reply to a comment on a broke news item. replyComment puts the ids and the text, then
 * queues the request on the shared ImageLoaderManager, and parseResult returns the parsed
 * HttpResponse as is.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

/**
 * 回复评论
 */
public class CommentReplyRequest extends BaseRequest {

    public CommentReplyRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_REPLY_COMMENT;
        type = 316;
    }

    public BaseRequest replyComment(String brokeUid,
                                    String replyUid,
                                    String brokeId,
                                    long commentId,
                                    long commentUid,
                                    String content){

        // Appending "" turns each id into a string: long 42 becomes "42", and a null String id
        // becomes the text "null", while content below is put unchanged.
        putHeader("broke_uid", brokeUid+"");
        putHeader("reply_uid", replyUid + "");
        putHeader("broke_id", brokeId+"");
        putHeader("comment_id", commentId+"");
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
