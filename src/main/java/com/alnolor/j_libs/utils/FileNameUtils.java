package com.alnolor.j_libs.utils;

public class FileNameUtils {

    /**
     * 从url中取文件名：最后一个"/"之后、"?"或"#"之前的部分；url为空时返回""
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        end = name.indexOf('#');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
