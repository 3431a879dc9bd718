/*
 * Takes one item off a list by bro_id. removeById sets the header and sends at once, and
 * parseResult parses the reply but returns null, so no result object is passed on.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

/**
 * 将爆料移除列表
 */
public class BrokeIdRemoveRequest extends BaseRequest {

    public BrokeIdRemoveRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.BROKE_REMOVE_URL;
        type = 286;
    }

    /**
     * 将爆料移除列表
     */
    public BaseRequest removeById(String broId) {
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
