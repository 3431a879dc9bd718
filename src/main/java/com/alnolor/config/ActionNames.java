package com.alnolor.config;

/**
 * 广播名称与页面间共用的常量
 */
public class ActionNames {

    // 广播
    public static final String ACTION_MESSAGE_REFRESH = "com.android.friendly.message.refresh";
    public static final String ACTION_UNREAD_MSG_COUNT = "com.android.friendly.message.unread.count";

    /** 会话未读数的统计键 */
    public static final String UNREAD_COUNT_KEY = "unread_count";
    /** 拉取会话列表时的标识 */
    public static final String chatList = "chatList";
    public static final int MESSAGE_LIST_TYPE = 1;
    public static final int PAGE_SIZE = 20;

    // 页面请求码与结果码
    public static final int SELECT_FRIENDS_REQUEST = 1001;
    public static final int RESULT_ADD_FRIENDS = 1002;

    /** 个人名片页 */
    public static final String PROFILE_CARD_URL = "http://m.site.example/wechat/profile_card/";
}
