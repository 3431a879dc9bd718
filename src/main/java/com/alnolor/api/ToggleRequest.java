/*
 * Sends a request to URL_TOGGLE; send queues it on the shared ImageLoaderManager, and parseResult
 * returns the parsed HttpResponse without checking its code.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class ToggleRequest extends BaseRequest{
    public ToggleRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        type = 309;
        url = UrlConstants.URL_TOGGLE;
    }

    /**
     * Queues this request with no headers of its own: the caller puts them.
     */
    public BaseRequest send() {
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws org.json.JSONException {
        // No bean is built here; the listener reads the HttpResponse itself.
        return parseResponse(respString);
    }
}
