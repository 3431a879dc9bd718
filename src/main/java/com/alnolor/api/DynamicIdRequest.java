/*
 * Fetches one post in full by dy_id. requestDynamic sets the header and sends immediately, and
 * parseResult returns the parsed HttpResponse itself for the listener to read.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

/**
 * 查看一条详细的说说
 */
public class DynamicIdRequest extends BaseRequest {

    public DynamicIdRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.DYNAMIC_DETAIL_URL;
        type = 144;
    }

    /**
     * Returns this request after it has already been sent, so callers can keep a handle to it.
     */
    public BaseRequest requestDynamic(String dyId) {
        // dy_id is passed through as given.
        putHeader("dy_id", dyId);
        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        return parseResponse(result);
    }
}
