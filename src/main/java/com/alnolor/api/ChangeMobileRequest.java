/*
 * Sends an old mobile number, a new one and a code to URL_CHANGE_MOBILE. changeMobile puts the
 * three values and queues the request on the shared ImageLoaderManager; parseResult returns the
 * parsed HttpResponse without reading its code or data.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

/**
 * 变更手机
 */
public class ChangeMobileRequest extends BaseRequest {

    public ChangeMobileRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_CHANGE_MOBILE;
        type = 130;
    }

    /**
     * Sends the old number, the new number and the code together.
     */
    public BaseRequest changeMobile(String old_mobile,String mobile, String code){

        putHeader("old_mobile", old_mobile);
        putHeader("mobile", mobile);
        putHeader("code", code);

        // Queued only after all three values are put.
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws org.json.JSONException {
        return parseResponse(respString);
    }
}
