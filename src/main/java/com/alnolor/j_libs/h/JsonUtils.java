package com.alnolor.j_libs.h;

/**
 * JSON文本工具
 */
public class JsonUtils {

    /** null、空串或 "null" 都算空 */
    public static boolean isEmpty(String json) {
        return json == null || json.trim().length() == 0 || "null".equals(json.trim());
    }
}
