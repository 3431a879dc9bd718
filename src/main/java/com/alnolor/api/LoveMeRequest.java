/*
 * Fetches one page of the liked-by list as a LoveMeBean. fetchPage puts the page index and a fixed
 * page size, then queues the request; parseResult returns the whole HttpResponse with the bean set
 * as its result.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.LoveMeBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;

import org.json.JSONException;

/**
 * 被喜欢明细列表
 */
public class LoveMeRequest extends BaseRequest {

    /**
     * Fixed, so each page asks for 10 entries.
     */
    private int pageSize = 10;

    public LoveMeRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        type = 304;
        url = UrlConstants.URL_LOVE_ME;
    }

    public BaseRequest fetchPage(int pageIndex) {
        putHeader("page", pageIndex + "");
        putHeader("pageSize", pageSize + "");
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        HttpResponse response = parseResponse(respString);

        if (response.code == 1) {
            // An empty string or "[]" becomes "{}", so Gson builds an empty LoveMeBean instead of
            // failing on an array; when code is not 1, result is left as parseResponse set it.
            if (StringUtils.isEmpty(response.data) || response.data.equals("[]")) {
                response.data = "{}";
            }
            response.result = getGson().fromJson(
                    response.data, LoveMeBean.class);
        }

        return response;
    }
}
