/*
 * Looks up by mobile number: queryByMobile puts the number and queues the request on the shared
 * ImageLoaderManager, and parseResult returns the parsed HttpResponse unchanged, leaving its data
 * for the listener to read.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

public class MobileRequest extends BaseRequest {

    public MobileRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_MOBILE_QUERY;
        type = 117;
    }

    public BaseRequest queryByMobile(String mobile) {
        putHeader("mobile", mobile);
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        return parseResponse(respString);
    }
}
