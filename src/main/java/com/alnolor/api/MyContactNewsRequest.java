/*
 * Fetches a page of BrokeNewsBean items from the contact endpoint. requestPage sends page and
 * pageSize, and parseResult turns a status 1 reply into a list, always caching the raw reply under
 * broke_my_contact.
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
 * 获取我认识人的爆料列表
 */
public class MyContactNewsRequest extends BaseRequest {

    public MyContactNewsRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.MY_CONTACT_URL;
        type = 287;
    }

    /**
     * 获取我认识人的爆料列表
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

            // A {} or { } reply becomes [] so an empty page parses to an empty list. Any other
            // status returns the empty list built above.
            if (json.equals("{}") || json.equals("{ }")) {
                json = "[]";
            }

            // The reply is saved on every status 1 and as raw data, so {} is cached as {}.
            UserSession.save("broke_my_contact", response.data);
            Type listType = new MyContactNewsListType().getType();
            list = (ArrayList<BrokeNewsBean>) getGson().fromJson(json, listType);
        }
        return list;
    }
}
