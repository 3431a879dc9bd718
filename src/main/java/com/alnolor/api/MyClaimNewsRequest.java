/*
 * Pages through a user's claimed items with the same flow as MyBrokeNewsRequest. requestPage sends
 * page, pageSize and a positive uid, and parseResult maps a status 1 reply to a BrokeNewsBean list
 * while caching the raw reply under broke_my_claim.
 */
package com.alnolor.api;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;
import com.alnolor.utils.UserSession;

import org.json.JSONException;

/**
 * 展示我自己认领的列表
 */
public class MyClaimNewsRequest extends BaseRequest {

    public MyClaimNewsRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.MY_CLAIM_URL;
        type = 291;
    }

    /**
     * 展示我自己认领的列表
     */
    public BaseRequest requestPage(int page, int pageSize, long uid) {
        putHeader("page", "" + page);
        putHeader("pageSize", "" + pageSize);
        // uid only goes out when it is positive, so requestPage(2, 10, -1) sends page and pageSize
        // alone.
        if (uid > 0) {
            putHeader("uid", "" + uid);
        }

        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        HttpResponse response = parseResponse(result);

        ArrayList<BrokeNewsBean> list = new ArrayList<>();
        if (response.status == 1) {
            String json = response.data;

            if (json.equals("{}") || json.equals("{ }")) {
                json = "[]";
            }

            // Caching depends on the header map: if requestPage added uid, this reply is not
            // saved, so only uid-less pages fill the cache.
            if (!headers.containsKey("uid")) UserSession.save("broke_my_claim", response.data);
            Type listType = new MyClaimNewsListType().getType();
            list = (ArrayList<BrokeNewsBean>) getGson().fromJson(json, listType);
        }
        return list;
    }
}
