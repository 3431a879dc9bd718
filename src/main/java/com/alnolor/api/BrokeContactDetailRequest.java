/*
 * Fetches the detail of one claimed item by id. The constructor fixes the endpoint and type code,
 * requestDetail puts bro_id and sends at once, and parseResult returns the parsed HttpResponse
 * unchanged.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

/**
 * 获取认领的爆料详情
 */
public class BrokeContactDetailRequest extends BaseRequest {

    public BrokeContactDetailRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.BROKE_CONTACT_DETAIL_URL;
        type = 297;
    }

    /**
     * 获取认领的爆料详情
     */
    public BaseRequest requestDetail(String broId) {
        // The header has to be in place before the send below, because the request leaves inside
        // this call.
        putHeader("bro_id", broId);

        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        return parseResponse(result);
    }
}
