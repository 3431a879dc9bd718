/*
 * Fetches one page of broke news items for a type id and parses the reply into a list. fetchList
 * sets the paging values, queues the request on the shared ImageLoaderManager and keeps the type
 * id for the cache key that parseResult builds.
 */
package com.alnolor.api;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONException;

/**
 * 获取列表并缓存
 */
public class BrokeListRequest extends BaseRequest {
    /**
     * Empty until fetchList sets it.
     */
    private String typeId = "";

    public BrokeListRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_BROKE_LIST;
        type = 300;
    }

    public BaseRequest fetchList(String type_id, int page, int pageSize) {
        putHeader("type_id", type_id);
        putHeader("page", page + "");
        putHeader("pageSize", pageSize + "");
        ImageLoaderManager.getInstance().addRequest(this);
        this.typeId = type_id;
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        final HttpResponse response = parseResponse(respString);
        ArrayList<BrokeNewsBean> beanList = new ArrayList<BrokeNewsBean>();

        if(response.code == 1){
            String data = response.data;
            // An empty object or a blank string becomes "[]", so Gson reads it as an empty list
            // instead of failing on an object.
            if (data.equals("{}") || data.equals("{ }") || StringUtils.isEmpty(data)){
                data = "[]";
            }
            // Caches the reply as it arrived, before the "[]" replacement, e.g. under
            // "broke_broke_list_3" for type id "3".
            UserSession.saveString("broke_broke_list_" + typeId, response.data);
            Type type = new BrokeListType(this).getType();
            beanList = getGson().fromJson(data, type);
        }

        // Any code other than 1 yields the empty list made above.
        return beanList;
    }
}
