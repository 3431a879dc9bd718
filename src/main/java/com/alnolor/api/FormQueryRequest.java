/*
 * Sends a caller-built JSON string under the form header to the form-query endpoint and returns
 * the parsed HttpResponse. The JSON is neither built nor checked here, so the caller owns its
 * shape.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

public class FormQueryRequest extends BaseRequest {

    public FormQueryRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.FORM_QUERY_URL;
        type = 113;
    }

    public BaseRequest queryForm(String requestJson) {
        putHeader("form", requestJson);
        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        return parseResponse(result);
    }
}
