package com.alnolor.data.chat;

import com.alnolor.J_Application;
import com.alnolor.utils.UserSession;

/**
 * 当前用户的本地聊天记录
 */
public class ChatManager {

    private static ChatListDbManager instance;

    /**
     * 每个用户一个库，切换用户后换成新用户的库
     */
    public static synchronized ChatListDbManager getInstance() {
        long uid = UserSession.getInstance().uid;
        if (instance == null || instance.ownerUid != uid) {
            if (instance != null) {
                instance.close();
            }
            instance = new ChatListDbManager(J_Application.appContext, uid);
        }
        return instance;
    }
}
