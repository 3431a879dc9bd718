/*
 * Sends a bare request to URL_SIMPLE_ACTION: send queues it on the shared ImageLoaderManager as
 * the constructor left it, and parseResult returns the parsed HttpResponse for the listener.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class SimpleActionRequest extends BaseRequest {

    public SimpleActionRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_SIMPLE_ACTION;
        type = 200;
    }

    /**
     * Queues this request with no headers added here.
     */
    public BaseRequest send() {
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        // The reply is returned unconverted, so the listener reads its code and data.
        return parseResponse(respString);
    }
}
