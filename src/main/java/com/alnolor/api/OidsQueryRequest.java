/*
 * Fetches several records in one call by passing all ids as a single oids string; fetchByOids
 * queues the request, and parseResult returns the parsed HttpResponse without converting its data.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

/**
 * 按ID批量获取
 */
public class OidsQueryRequest extends BaseRequest {

    public OidsQueryRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        type = 302;
        url = UrlConstants.URL_OIDS_QUERY;
    }
    public BaseRequest fetchByOids(String oids){
        putHeader("oids", oids);
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }
    @Override
    public Object parseResult(String respString) throws JSONException {
        return parseResponse(respString);
    }
}
