/*
 * Has the same shape as the query request but its own endpoint and type code. submitForm passes
 * the caller's JSON text unchanged as the form header and sends at once, and parseResult returns
 * the parsed HttpResponse.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

public class FormSubmitRequest extends BaseRequest {
    public FormSubmitRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.FORM_SUBMIT_URL;
        type = 114;
    }

    public BaseRequest submitForm(String requestJson) {
        putHeader("form", requestJson);
        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        return parseResponse(result);
    }
}
