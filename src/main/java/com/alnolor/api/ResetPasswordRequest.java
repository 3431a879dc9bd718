/*
 * Sets a new password for a mobile number with a code: resetPassword puts the three values and
 * queues the request, and parseResult returns the parsed HttpResponse.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

/**
 * 重置密码
 */
public class ResetPasswordRequest extends BaseRequest {

    public ResetPasswordRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_RESET_PASSWORD;
        type = 116;
    }

    public BaseRequest resetPassword(String mobile, String code, String newPsw){
        putHeader("mobile", mobile);
        putHeader("code", code);
        // The new password is sent under the key "new".
        putHeader("new", newPsw);
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        return parseResponse(respString);
    }
}
