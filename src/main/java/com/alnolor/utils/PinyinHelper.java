package com.alnolor.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（不带声调），用于按首字母排序；字母、数字等原样保留
 */
public class PinyinHelper {

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public String toPinyin(String text) {
        return transliterator.transliterate(text);
    }

    /**
     * 排序用的首字母：A-Z，其他为"#"
     */
    public String getSortLetter(String name) {
        if (StringUtils.isEmpty(name)) {
            return "#";
        }
        String letter = toPinyin(name).substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
