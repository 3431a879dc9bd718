package com.alnolor.utils;

import com.alnolor.data.beans.SincereWordsBean;

import java.util.List;

/**
 * 好友列表、好友数和真心话问题的缓存，读写 UserSession 中的同一份数据。
 */
public class CacheUtils {

    public static String getFriendsData() {
        return UserSession.getFriendsCache();
    }

    public static void setFriendsData(String json) {
        UserSession.setFriendsCache(json);
    }

    public static String getAllFriendsData() {
        return UserSession.getFriendsCache();
    }

    public static void setFriendsCount(int count) {
        UserSession.saveFriendCount(count);
    }

    public static List<SincereWordsBean.SwordEntity> getSincereWords() {
        return UserSession.getSwordList();
    }
}
