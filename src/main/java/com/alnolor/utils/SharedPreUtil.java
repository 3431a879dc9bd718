package com.alnolor.utils;

/**
 * "猜你喜欢"页面的本地标记。
 */
public class SharedPreUtil {

    public static boolean isULikeGuideShown() {
        return PreferenceUtils.userData().getBoolean("ulike_guide_shown", false);
    }

    public static void setULikeGuideShown(boolean shown) {
        PreferenceUtils.userData().edit().putBoolean("ulike_guide_shown", shown).apply();
    }

    public static void setULikeDate(long time) {
        PreferenceUtils.userData().edit().putLong("ulike_date", time).apply();
    }
}
