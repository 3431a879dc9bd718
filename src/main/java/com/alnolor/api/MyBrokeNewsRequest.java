/*
 * Pages through the items a user has posted. requestPage sends page and pageSize, plus uid when it
 * is positive. parseResult turns a status 1 reply into a BrokeNewsBean list. The raw reply is
 * cached under broke_my_broke only when no uid header was sent, which ties the cache to uid-less
 * requests.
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
 * 展示我自己爆过的料
 */
public class MyBrokeNewsRequest extends BaseRequest {

    public MyBrokeNewsRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.MY_BROKE_URL;
        type = 281;
    }

    /**
     * 展示我自己爆过的料
     */
    public BaseRequest requestPage(int page, int pageSize, long uid) {
        putHeader("page", "" + page);
        putHeader("pageSize", "" + pageSize);
        // A uid of zero or less is left out; for example, requestPage(1, 20, 0) sends only page
        // and pageSize. parseResult checks for this header later.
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

            if (!headers.containsKey("uid")) UserSession.save("broke_my_broke", response.data);
            Type listType = new MyBrokeNewsListType().getType();
            list = (ArrayList<BrokeNewsBean>) getGson().fromJson(json, listType);
        }
        return list;
    }
}
