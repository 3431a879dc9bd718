package com.alnolor.utils;

import com.alnolor.R;

import java.util.Calendar;

/**
 * 头像默认图、星座、年龄、情感状态等用户资料的显示转换。性别：0女，其他为男。
 */
public class AvatarUtils {

    /**
     * 星座，编号1-12按日期顺序
     */
    private static final String[] STARS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * 每个星座开始的日期（月*100+日），与STARS对应
     */
    private static final int[] STAR_STARTS = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};

    private static final String[] MARRIAGES = {"保密", "单身", "恋爱中", "已婚", "离异", "丧偶"};

    public static int getDefaultAvatar(int sex) {
        return sex == 0 ? R.drawable.icon_avatar_famale : R.drawable.icon_avatar_male;
    }

    public static int getDefaultAvatarRes(int sex) {
        return getDefaultAvatar(sex);
    }

    public static int getAvatarBySex(int sex) {
        return getDefaultAvatar(sex);
    }

    public static String getStarName(int star) {
        return star >= 1 && star <= STARS.length ? STARS[star - 1] : "";
    }

    public static String getConstellation(int star) {
        return getStarName(star);
    }

    /**
     * 按"MM-dd"算星座
     */
    public static String getConstellation(String monthDay) {
        String[] parts = monthDay.split("-");
        if (parts.length < 2) {
            return "";
        }
        int md = StringUtils.toInt(parts[0]) * 100 + StringUtils.toInt(parts[1]);
        if (md <= 0) {
            return "";
        }
        // 1月1日-1月19日属于摩羯座
        int star = 12;
        for (int i = 0; i < STAR_STARTS.length; i++) {
            if (md >= STAR_STARTS[i]) {
                star = i + 1;
            }
        }
        return getStarName(star);
    }

    public static String formatBirthday(int year, int month, int day) {
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    public static String formatMonthDay(int month, int day) {
        return String.format("%02d-%02d", month, day);
    }

    /**
     * 按"yyyy-MM-dd"算周岁，无法解析时为0
     */
    public static int getAge(String birthday) {
        String[] parts = birthday.split("-");
        int year = StringUtils.toInt(parts[0]);
        if (year <= 0) {
            return 0;
        }
        int month = parts.length > 1 ? StringUtils.toInt(parts[1]) : 1;
        int day = parts.length > 2 ? StringUtils.toInt(parts[2]) : 1;
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int today = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        if (today < month * 100 + day) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static String getMarriageText(int marriage) {
        return marriage >= 0 && marriage < MARRIAGES.length ? MARRIAGES[marriage] : "";
    }
}
