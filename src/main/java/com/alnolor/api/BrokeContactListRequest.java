/*
 * Pages through the claim list tied to one post. requestPage sends bro_id, page and pageSize as
 * headers and fires at once. parseResult turns a status 1 reply into a list of
 * BrokeContactUserInfoBean through Gson, and caches the raw data in UserSession under
 * broke_contact_list.
 */
package com.alnolor.api;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.alnolor.data.beans.BrokeContactUserInfoBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONException;

/**
 * 获取某条帖子关联的认领列表
 */
public class BrokeContactListRequest extends BaseRequest {

    public BrokeContactListRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);
        url = UrlConstants.BROKE_CONTACT_LIST_URL;
        type = 290;
    }

    /**
     * 获取某条帖子关联的认领列表
     */
    public BaseRequest requestPage(String broId, int page, int pageSize) {
        putHeader("bro_id", broId);
        // Numbers go out as decimal strings, so page 2 becomes "2".
        putHeader("page", "" + page);
        putHeader("pageSize", "" + pageSize);

        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        HttpResponse response = parseResponse(result);

        ArrayList<BrokeContactUserInfoBean> list = new ArrayList<>();
        // Any status other than 1, or empty data, yields the empty list built above (never null)
        // and leaves the cache untouched.
        if (response.status == 1) {
            if (!StringUtils.isEmpty(response.data)) {
                UserSession.save("broke_contact_list", response.data);
                Type listType = new BrokeContactListType().getType();
                list = (ArrayList<BrokeContactUserInfoBean>) getGson().fromJson(response.data, listType);
            }
        }
        return list;
    }
}
