/*
 * Asks for one item by bro_id. queryById sets the header and sends immediately, while parseResult
 * ignores the reply text and returns null without parsing it.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

/**
 * 查看一条爆料
 */
public class BrokeIdQueryRequest extends BaseRequest {

    public BrokeIdQueryRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.BROKE_QUERY_URL;
        type = 285;
    }

    /**
     * 查看一条爆料
     */
    public BaseRequest queryById(String broId) {
        putHeader("bro_id", broId);

        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) {
        return null;
    }
}
