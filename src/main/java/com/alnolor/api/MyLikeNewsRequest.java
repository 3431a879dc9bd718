/*
 * Fetches a page of liked BrokeNewsBean items. requestPage sends page and pageSize with no uid,
 * and parseResult turns a status 1 reply into a list while caching the raw reply under
 * broke_my_like.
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
 * 展示我自己点过赞的爆料
 */
public class MyLikeNewsRequest extends BaseRequest {

    public MyLikeNewsRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.MY_LIKE_URL;
        type = 283;
    }

    /**
     * 展示我自己点过赞的爆料
     */
    public BaseRequest requestPage(int page, int pageSize) {
        putHeader("page", "" + page);
        putHeader("pageSize", "" + pageSize);

        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        HttpResponse response = parseResponse(result);

        ArrayList<BrokeNewsBean> list = new ArrayList<>();
        if (response.status == 1) {
            String json = response.data;

            // {} and { } are replaced by [] before Gson runs, so an empty page gives an empty
            // list. A non-1 status returns the empty list from above.
            if (json.equals("{}") || json.equals("{ }")) {
                json = "[]";
            }

            // The reply is cached on every status 1, unconditionally and as received, so {} stays
            // {} in the cache.
            UserSession.save("broke_my_like", response.data);
            Type listType = new MyLikeNewsListType().getType();
            list = (ArrayList<BrokeNewsBean>) getGson().fromJson(json, listType);
        }
        return list;
    }
}
