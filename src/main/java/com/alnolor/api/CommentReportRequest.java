/*
 * Reports a comment: reportComment puts the user id, the comment id and a numeric report type,
 * then queues the request; parseResult returns the parsed HttpResponse.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

/**
 * 举报
 */
public class CommentReportRequest extends BaseRequest {
    public CommentReportRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        type = 306;
        url = UrlConstants.URL_REPORT_COMMENT;
    }

    public BaseRequest reportComment(String uid, String comment_id, int type) {
        putHeader("uid", uid);
        putHeader("comment_id", comment_id);
        // The type parameter hides the inherited field, so this sends the argument, e.g. "2" for
        // 2, while the field stays 306.
        putHeader("type", type + "");
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        return parseResponse(respString);
    }
}
