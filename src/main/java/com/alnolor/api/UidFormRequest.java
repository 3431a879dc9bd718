/*
 * Fetches form data for a uid and tags the parsed reply with that uid, which requestByUid stores
 * in a field before sending.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

/**
 * 根据uid从服务器获取form信息
 */
public class UidFormRequest extends BaseRequest {

    /**
     * Holds the uid from requestByUid so that parseResult can attach it to the reply.
     */
    private String uid;

    public UidFormRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        type = 305;
        url = UrlConstants.UID_FORM_URL;
    }

    public BaseRequest requestByUid(String uid) {
        this.uid = uid;
        putHeader("uid", uid);
        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        HttpResponse response = parseResponse(result);
        // Copying the stored uid onto the response lets whoever receives it tell which uid the
        // reply answers. The value is the one requestByUid set before the send.
        response.uid = uid;

        return response;
    }
}
