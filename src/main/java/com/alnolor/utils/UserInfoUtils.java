package com.alnolor.utils;

import android.content.SharedPreferences;

import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.data.beans.user.UserInfoBean;

/**
 * 读取当前用户和其他用户的信息（来自 UserSession），以及缓存的新消息提醒。
 */
public class UserInfoUtils {

    public static UserInfoBean getCurrent() {
        return UserSession.getInstance();
    }

    public static UserInfoBean getUserInfo(long uid) {
        return UserSession.getUser(uid);
    }

    public static void setFriendCount(int count) {
        UserSession.saveFriendCount(count);
    }

    /**
     * MessageCacheUtils.save 保存的未读数和过期时间
     */
    public static ChatBean getChatBean() {
        SharedPreferences sp = PreferenceUtils.userData();
        ChatBean bean = new ChatBean();
        bean.count = sp.getInt(MessageCacheUtils.KEY_COUNT, 0);
        bean.expireTime = sp.getLong(MessageCacheUtils.KEY_EXPIRE, 0);
        return bean;
    }
}
