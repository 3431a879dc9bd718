package com.alnolor.utils;

/**
 * 缓存推送来的未读消息数和提醒过期时间，UserInfoUtils.getChatBean 读回。
 */
public class MessageCacheUtils {

    static final String KEY_COUNT = "msg_count";
    static final String KEY_EXPIRE = "msg_expire_time";

    public static void save(int count, long expireTime) {
        PreferenceUtils.userData().edit().putInt(KEY_COUNT, count).putLong(KEY_EXPIRE, expireTime).apply();
    }
}
