/*
 * Posts a comment on a dynamic item. commentDynamic puts the oid, the dy_id and the text, then
 * queues the request on the shared ImageLoaderManager; parseResult returns the parsed HttpResponse
 * without checking its code.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

/**
 * 动态评论
 */
public class DynamicCommentRequest extends BaseRequest {

    public DynamicCommentRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_DYNAMIC_COMMENT;
        type = 151;
    }



    /**
     * Posts a comment on the item identified by oid and dy_id.
     */
    public BaseRequest commentDynamic(String oid, String dy_id, String content){
        putHeader("oid", oid);
        putHeader("dy_id", dy_id);
        putHeader("content", content);
        // Queued last, once all three values are in place.
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        return parseResponse(respString);
    }
}
