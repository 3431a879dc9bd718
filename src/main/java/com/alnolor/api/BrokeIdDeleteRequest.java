/*
 * Deletes one item by bro_id. deleteById sets the header and sends at once, and parseResult parses
 * the reply but always returns null, so no result object is passed on.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

/**
 * 删除一条爆料
 */
public class BrokeIdDeleteRequest extends BaseRequest {

    public BrokeIdDeleteRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.BROKE_DELETE_URL;
        type = 289;
    }

    /**
     * 删除一条爆料
     */
    public BaseRequest deleteById(String broId) {
        putHeader("bro_id", broId);

        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        parseResponse(result);
        return null;
    }
}
