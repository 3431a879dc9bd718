/*
 * Sends a like for an item id and a type; parseResult always returns null, so the listener
 * receives no parsed reply.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

/**
 * 点赞
 */
public class LikeRequest extends BaseRequest {
    public LikeRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_LIKE;
        type = 164;
    }

    public BaseRequest likeItem(String iid,String typeId){
        putHeader("iid", iid);
        // The typeId argument is sent under the key "type".
        putHeader("type", typeId);
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) {
        return null;
    }
}
