/*
 * Base for network requests: holds the URL, method, headers, listener and user data, and leaves
 * result parsing to subclasses. parseResponse turns a retcode/retmean/data JSON reply into an
 * HttpResponse that subclasses can build on.
 */
package com.alnolor.j_libs.g.a;

import android.content.Context;

import com.google.gson.Gson;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.h.JsonUtils;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求基类
 */
public abstract class BaseRequest {
    public int type = -1;
    public long timestamp = 0;
    public String url = "";
    public String method = "POST";
    public ImageLoaderManager.ResponseListener listener = null;
    public HashMap<String, String> headers = new HashMap<String, String>();
    private Gson gson;
    private Object userData;
    public Object tag;

    public BaseRequest() {}

    public BaseRequest(ImageLoaderManager.ResponseListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Subclasses turn the raw response text into their own result object and may throw
     * JSONException on malformed text.
     */
    public abstract Object parseResult(String resultStr) throws JSONException;

    /** Gson解析 */
    public Gson getGson() {
        // A new Gson is built on every call and replaces the stored one, so no instance is reused
        // between calls.
        gson = new Gson();
        return gson;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setListener(ImageLoaderManager.ResponseListener listener) {
        this.listener = listener;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    /** 请求已在构建时发出，这里只记下所属的Context，供 ImageLoaderManager.cancelRequests 取消 */
    public BaseRequest execute(Context context) {
        tag = context;
        return this;
    }

    /**
     * Same as execute and returns this request, so calls can be chained.
     */
    public BaseRequest send(Context context) {
        return execute(context);
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    protected HttpResponse parseResponse(String result) throws JSONException {
        // Drops any text before the first {"retcode" so the rest parses as JSON; if that marker is
        // absent, the text is parsed as it stands.
        if (!JsonUtils.isEmpty(result) && result.indexOf("{\"retcode\"") >= 0) {
            result = result.subSequence(result.indexOf("{\"retcode\""), result.length()).toString();
        }

        // Throws JSONException when the text, after trimming, is not a JSON object, for example an
        // empty string.
        JSONObject jsonObj = new JSONObject(result);
        // The opt getters don't throw: a missing retcode gives 0, and a missing retmean or data
        // gives an empty string.
        int retcode = jsonObj.optInt("retcode");
        String retmean = jsonObj.optString("retmean");
        String data = jsonObj.optString("data");

        HttpResponse hr = new HttpResponse();
        hr.retcode = retcode;
        hr.retmean = retmean;
        hr.data = data;
        // This is the trimmed text, so for junk{"retcode":0} it holds {"retcode":0}.
        hr.rawResponse = result;
        // Each alias group gets the same value, so callers may read code, status or retcode
        // interchangeably.
        hr.code = hr.status = retcode;
        hr.message = hr.msg = retmean;
        hr.content = hr.body = data;

        return hr;

    }
}
