/*
 * Loads the list of categories with no parameters. requestTypes sends at once, and parseResult
 * maps a status 1 reply to a list of BrokeTypeBean. Unlike the other list requests in this
 * package, it writes nothing to UserSession.
 */
package com.alnolor.api;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.alnolor.data.beans.BrokeTypeBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

import org.json.JSONException;

/**
 * 获取认识人的类别
 */
public class BrokeTypeListRequest extends BaseRequest {

    public BrokeTypeListRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.BROKE_TYPE_LIST_URL;
        type = 301;
    }

    /**
     * 获取认识人的类别
     */
    public BaseRequest requestTypes() {
        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        HttpResponse response = parseResponse(result);

        ArrayList<BrokeTypeBean> list = new ArrayList<>();
        if (response.status == 1) {
            String json = response.data;

            // Only the literal texts {} and { } become []; empty text is not rewritten here. Any
            // status other than 1 returns the empty list from above.
            if (json.equals("{}") || json.equals("{ }")) {
                json = "[]";
            }

            Type listType = new BrokeTypeListType().getType();
            list = (ArrayList<BrokeTypeBean>) getGson().fromJson(json, listType);
        }
        return list;
    }
}
