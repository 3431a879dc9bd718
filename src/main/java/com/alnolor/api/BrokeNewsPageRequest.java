/*
 * Fetches a page of the latest items. requestPage sends page and pageSize, and parseResult turns a
 * status 1 reply into a list of BrokeNewsBean while caching the raw data under
 * broke_broke_list_new.
 */
package com.alnolor.api;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONException;

/**
 * 获取最新爆料列表
 */
public class BrokeNewsPageRequest extends BaseRequest {

    public BrokeNewsPageRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.BROKE_NEWS_PAGE_URL;
        type = 277;
    }

    /**
     * 获取最新爆料列表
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

            // An empty-object reply such as {} or { }, or empty text, is rewritten to [] so that
            // Gson yields an empty list rather than failing on an object where an array is
            // expected.
            if (json.equals("{}") || json.equals("{ }") || StringUtils.isEmpty(json)) {
                json = "[]";
            }

            // The cache stores response.data as received, so a {} reply is cached as {} and not as
            // [].
            UserSession.save("broke_broke_list_new", response.data);
            Type listType = new BrokeNewsListType().getType();
            list = (ArrayList<BrokeNewsBean>) getGson().fromJson(json, listType);
        }
        return list;
    }
}
