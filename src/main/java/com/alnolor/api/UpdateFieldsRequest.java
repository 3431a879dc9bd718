/*
 * Sends field updates: updateFields packs the session uid and the given pairs into one JSON object
 * sent under "fields", then queues the request; parseResult returns the parsed HttpResponse.
 */
package com.alnolor.api;

import java.util.HashMap;
import java.util.Map;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新字段
 */
public class UpdateFieldsRequest extends BaseRequest {

    public UpdateFieldsRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);
        url = UrlConstants.URL_UPDATE_FIELDS;
        type = 100;
    }

    public BaseRequest updateFields(HashMap<String, String> requiredParams){
        try {
            JSONObject fields = new JSONObject();
            // uid goes in first, so a "uid" key in the map replaces it; e.g. uid 7 and
            // {"nick":"a"} give {"uid":"7","nick":"a"}.
            fields.put("uid", UserSession.getUserInfo().uid + "");
            for (Map.Entry<String, String> entry : requiredParams.entrySet()) {
                fields.put(entry.getKey().toString(), entry.getValue().toString());
            }

            putHeader("fields",fields.toString());

        } catch (Exception e) {
            // A null key, value or user info throws inside the try; the trace is printed and the
            // request is still queued below, with no new "fields" value.
            e.printStackTrace();
        }

        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        return parseResponse(respString);
    }
}
