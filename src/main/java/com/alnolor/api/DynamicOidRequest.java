/*
 * Sends a dynamic id and a user id to URL_DYNAMIC_OID; parseResult always returns null, so the
 * listener gets no parsed result.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class DynamicOidRequest extends BaseRequest {

    public DynamicOidRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_DYNAMIC_OID;
        type = 147;
    }

    public BaseRequest fetchDynamicOid(int dy_id, long dy_uid){
        putHeader("dy_id", dy_id + "");
        // The dy_uid argument goes out under the key "oid", as its decimal string.
        putHeader("oid", dy_uid + "");
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) {
        return null;
    }
}
