package com.alnolor.utils;

/**
 * 好友同步相关的本地数据，与 PreferenceUtils 读写同一份好友缓存。
 */
public class SharedPreferencesUtils {

    /**
     * 已缓存的好友列表；为空时要先向服务器拉取
     */
    public static String getSyncToken() {
        return UserSession.getFriendsCache();
    }

    public static int getSyncCount() {
        return UserSession.getInstance().friendCount;
    }

    public static void saveFriendsCount(int count) {
        UserSession.saveFriendCount(count);
    }

    /**
     * 最近一次打开"猜你喜欢"的时间（毫秒）
     */
    public static void saveLastGuessTime(long time) {
        PreferenceUtils.userData().edit().putLong("last_guess_time", time).apply();
    }
}
