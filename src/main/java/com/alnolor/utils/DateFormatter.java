/*
 * Formats epoch milliseconds with a caller-supplied SimpleDateFormat pattern, in the default
 * locale and time zone.
 */
package com.alnolor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter
{

    /**
     * 日期格式转化
     *
     * @param originDate 原始日期
     * @param format     输出日期字符串格式
     */
    public static String formatDate(long originDate, String format)
    {
        SimpleDateFormat fmt = new SimpleDateFormat(format);
        return fmt.format(new Date(originDate));
    }
}
