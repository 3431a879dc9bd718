package com.alnolor.utils;

import org.json.JSONObject;

/**
 * Json 取值工具，取不到时不抛异常
 */
public class JsonUtils {

    /**
     * 取字符串，对象为空或没有该键时返回 ""
     */
    public static String getString(JSONObject json, String key) {
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key);
    }

    /**
     * 取子对象，没有时返回 null
     */
    public static JSONObject getJsonObject(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        return json.optJSONObject(key);
    }
}
