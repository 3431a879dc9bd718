package com.alnolor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alnolor.J_Application;
import com.alnolor.data.beans.LocationInfo;
import com.alnolor.data.beans.SincereWordsBean;
import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前登录用户的会话：用户信息、本地缓存与设置，保存在 SharedPreferences 中。
 * user / current / account / accountInfo / currentAccount / currentUser / userInfo
 * 都指向同一个当前用户对象。
 */
public class UserSession {

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_FIRST_RUN = "first_run";
    private static final String KEY_USER_PREFIX = "user_";
    private static final String KEY_CACHE_PREFIX = "cache_";

    private static final Gson gson = new Gson();

    public static UserInfoBean user;
    public static UserInfoBean current;
    public static UserInfoBean account;
    public static UserInfoBean accountInfo;
    public static UserInfoBean currentAccount;
    public static UserInfoBean currentUser;
    public static UserInfoBean userInfo;

    /** 打开中的页面，按名字登记 */
    public static Map<String, Activity> activities = new HashMap<String, Activity>();

    /** 最近一次定位结果（来自 J_Application.location） */
    private static final LocationInfo location = new LocationInfo();

    static {
        UserInfoBean saved = null;
        if (J_Application.appContext != null) {
            saved = gson.fromJson(prefs().getString(KEY_USER_INFO, null), UserInfoBean.class);
        }
        setCurrent(saved != null ? saved : new UserInfoBean());
    }

    private static SharedPreferences prefs() {
        return J_Application.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void setCurrent(UserInfoBean bean) {
        user = current = account = accountInfo = currentAccount = currentUser = userInfo = bean;
    }

    // ---------- 当前用户 ----------

    public static UserInfoBean getInstance() {
        return current;
    }

    /** 未登录（没有保存过用户）时返回 null */
    public static UserInfoBean getUserInfo() {
        return current.uid > 0 ? current : null;
    }

    public static UserInfoBean getCurrentUser() {
        return getUserInfo();
    }

    public static UserInfoBean getUser() {
        return current;
    }

    public static UserInfoBean getAccountInfo() {
        return current;
    }

    public static UserInfoBean getProfile() {
        return current;
    }

    public static void saveUserInfo(UserInfoBean bean) {
        setCurrent(bean);
        prefs().edit().putString(KEY_USER_INFO, gson.toJson(bean)).apply();
    }

    public static void saveAccountInfo(UserInfoBean bean) {
        saveUserInfo(bean);
    }

    /** 其他用户的信息，本地有缓存时取缓存 */
    public static UserInfoBean getUser(long uid) {
        if (uid == current.uid) {
            return current;
        }
        UserInfoBean bean = gson.fromJson(prefs().getString(KEY_USER_PREFIX + uid, null), UserInfoBean.class);
        if (bean == null) {
            bean = new UserInfoBean();
            bean.uid = uid;
        }
        return bean;
    }

    public static void saveUser(UserInfoBean bean) {
        if (bean.uid == current.uid) {
            saveUserInfo(bean);
        } else {
            prefs().edit().putString(KEY_USER_PREFIX + bean.uid, gson.toJson(bean)).apply();
        }
    }

    public static String getUid() {
        return String.valueOf(current.uid);
    }

    public static String getUserId() {
        return getUid();
    }

    public static void saveFriendCount(int count) {
        current.friendCount = count;
        saveUserInfo(current);
    }

    public static void setFriendsCount(int count) {
        saveFriendCount(count);
    }

    // ---------- 登录状态 ----------

    public static boolean isFirstRun() {
        return prefs().getBoolean(KEY_FIRST_RUN, true);
    }

    public static void setFirstRun(boolean firstRun) {
        prefs().edit().putBoolean(KEY_FIRST_RUN, firstRun).apply();
    }

    public static void setLoginState(boolean login) {
        prefs().edit().putBoolean("login_state", login).apply();
    }

    public static void setMobileVerified(boolean verified) {
        prefs().edit().putBoolean("mobile_verified", verified).apply();
    }

    public static String getLoginToken() {
        return prefs().getString("login_token", "");
    }

    public static void setLoginToken(String token) {
        prefs().edit().putString("login_token", token).apply();
    }

    public static String getName() {
        return prefs().getString("name", "");
    }

    public static String getToken() {
        return prefs().getString("token", "");
    }

    public static void setRefreshTime(long time) {
        prefs().edit().putLong("refresh_time", time).apply();
    }

    /** 退出当前用户：除首次启动标记外全部清除 */
    public static void clear() {
        boolean firstRun = isFirstRun();
        prefs().edit().clear().putBoolean(KEY_FIRST_RUN, firstRun).apply();
        setCurrent(new UserInfoBean());
        activities.clear();
    }

    // ---------- 设置 ----------

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static int getSettingInt(String key) {
        return getInt(key);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        putInt(key, value);
    }

    public static boolean isNewbie() {
        return prefs().getBoolean("newbie", true);
    }

    public static void setNewbie(boolean newbie) {
        prefs().edit().putBoolean("newbie", newbie).apply();
    }

    public static int getVisits() {
        return prefs().getInt("visits", 0);
    }

    public static void incrementVisits() {
        putInt("visits", getVisits() + 1);
    }

    public static String getLastTipDate() {
        return prefs().getString("last_tip_date", "");
    }

    public static void setLastTipDate(String date) {
        prefs().edit().putString("last_tip_date", date).apply();
    }

    /** SharedPreferencesUtils.saveLastGuessTime 记下的时间 */
    public static long getLastGuessLikeTime() {
        return PreferenceUtils.userData().getLong("last_guess_time", 0);
    }

    public static int getFriendsCheckCount(int type) {
        return prefs().getInt("friends_check_count_" + type, 0);
    }

    // ---------- 缓存 ----------

    public static void save(String key, Object value) {
        prefs().edit().putString(KEY_CACHE_PREFIX + key, value == null ? null : value.toString()).apply();
    }

    public static void saveString(String key, Object value) {
        save(key, value);
    }

    public static void putCache(String key, Object value) {
        save(key, value);
    }

    public static void cacheJson(String json, String key) {
        save(key, json);
    }

    public static String getCache(String key) {
        return prefs().getString(KEY_CACHE_PREFIX + key, "");
    }

    public static String getCachedJson(String key) {
        return getCache(key);
    }

    public static String getFriendsCache() {
        return getCache("friends");
    }

    public static void setFriendsCache(String json) {
        save("friends", json);
    }

    public static String getFriendsGroupsJson() {
        return getCache("friends_groups");
    }

    public static void saveFriendsGroupsJson(String json) {
        save("friends_groups", json);
    }

    public static List<SincereWordsBean.SwordEntity> getSwordList() {
        List<SincereWordsBean.SwordEntity> list = gson.fromJson(getCache("sword_list"),
                new TypeToken<List<SincereWordsBean.SwordEntity>>() {}.getType());
        return list != null ? list : new ArrayList<SincereWordsBean.SwordEntity>();
    }

    /** 新消息提醒，与 UserInfoUtils.getChatBean 同一份 */
    public static ChatBean getChatInfo() {
        return UserInfoUtils.getChatBean();
    }

    public static LocationInfo getLocation() {
        if (J_Application.location != null) {
            location.latitude = String.valueOf(J_Application.location.getLatitude());
            location.longitude = String.valueOf(J_Application.location.getLongitude());
        }
        return location;
    }
}
