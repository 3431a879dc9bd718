package com.alnolor.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.alnolor.message.model.NickBean;
import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.JsonUtils;

/**
 * Request of type 119 to the open-id login URL; its response is parsed into a NickBean.
 */
public class OpenIdRequest extends BaseRequest {

    public OpenIdRequest(ImageLoaderManager.ResponseListener l) {
        super(l);
        type = 119;
        url = UrlConstants.OPEN_ID_LOGIN_URL;
    }

    public BaseRequest submitOpenIdType(String openId, int openIdType) {
        // openIdType is sent as its decimal string in the "type" header. The request is queued
        // only after both headers are set.
        putHeader("openid", openId);
        putHeader("type", openIdType + "");
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String txt) throws JSONException {

        NickBean bean = new NickBean();
        JSONObject json = new JSONObject(txt);
        bean.data = JsonUtils.getString(json, "data");
        // getInt throws JSONException when "retcode" is missing or not numeric, and the whole
        // parse fails.
        bean.retCode = json.getInt("retcode") + "";
        bean.retMean = JsonUtils.getString(json, "retmean");

        // The "data" value must itself be a JSON object string, otherwise this throws. Inside it,
        // "success" must be an int for the same reason.
        JSONObject data = new JSONObject(bean.data);
        if (data != null) {

            bean.nick = JsonUtils.getString(data, "token");
            bean.avatar = JsonUtils.getString(data, "uid");
            bean.sex = data.getInt("success");
        }
        return bean;
    }
}
