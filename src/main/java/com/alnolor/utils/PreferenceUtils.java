package com.alnolor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnolor.J_Application;
import com.alnolor.data.beans.user.UserInfoBean;

/**
 * 当前用户的好友、分组等本地数据。好友列表和好友数保存在 UserSession 里，这里的几个名字都读写同一份。
 */
public class PreferenceUtils {

    private static final String USER_DATA = "user_data";

    /**
     * 当前用户的本地数据，退出登录时整份清除
     */
    static SharedPreferences userData() {
        return J_Application.appContext.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE);
    }

    /**
     * 已缓存的好友列表；为空表示还没有拉取过好友
     */
    public static String getAccountKey() {
        return UserSession.getFriendsCache();
    }

    public static void setGroupKey(String key) {
        UserSession.setFriendsCache(key);
    }

    public static String getFriendsJson() {
        return UserSession.getFriendsCache();
    }

    public static void saveFriendsJson(String json) {
        UserSession.setFriendsCache(json);
    }

    public static void saveAccount(UserInfoBean account) {
        UserSession.saveUserInfo(account);
    }

    public static int getFriendCount() {
        return UserSession.getInstance().friendCount;
    }

    public static void saveFriendCount(int count) {
        UserSession.saveFriendCount(count);
    }

    public static void setMemberCount(int count) {
        UserSession.saveFriendCount(count);
    }

    public static String getGroupsJson() {
        return UserSession.getFriendsGroupsJson();
    }

    public static void saveGroupsJson(String json) {
        UserSession.saveFriendsGroupsJson(json);
    }

    /**
     * 我的群组数量
     */
    public static int getGroupCount() {
        return userData().getInt("group_count", 0);
    }

    public static void setGroupCount(int count) {
        userData().edit().putInt("group_count", count).apply();
    }
}
