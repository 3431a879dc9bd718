package com.alnolor.config;

/**
 * 接口地址
 * 这里是接口路径，发送时由 ImageLoaderManager 拼在服务器根地址 AppConfig.getBaseUrl() 之后
 */
public class UrlConstants {

    // 账号
    public static final String FORM_QUERY_URL = "/account/form/query";
    public static final String FORM_SUBMIT_URL = "/account/form/submit";
    public static final String URL_CHECK_CODE = "/account/check_code";
    public static final String URL_RESET_PASSWORD = "/account/reset_password";
    public static final String URL_MOBILE_QUERY = "/account/mobile/query";
    public static final String URL_CHECK_MOBILE = "/account/mobile/check";
    public static final String URL_CHANGE_MOBILE = "/account/mobile/change";
    public static final String OPEN_ID_LOGIN_URL = "/account/openid/login";
    public static final String URL_THIRD_PARTY_LOGIN = "/account/third_party/login";
    public static final String URL_ABNORMAL_REPORT = "/account/abnormal/report";
    public static final String UID_FORM_URL = "/account/uid_form";

    // 用户
    public static final String URL_GET_USER = "/user/get";
    public static final String URL_CURRENT_USER = "/user/current";
    public static final String URL_USER_PROFILE = "/user/profile";
    public static final String URL_USER_SETTINGS = "/user/settings";
    public static final String URL_UPDATE_FIELDS = "/user/update_fields";
    public static final String URL_GET_BY_TYPE = "/user/by_type";
    public static final String URL_TOGGLE = "/user/toggle";
    public static final String URL_SUBMIT_INFO = "/user/submit_info";
    public static final String URL_SIMPLE_ACTION = "/user/unread_count";
    public static final String URL_NEARBY_USERS = "/user/nearby";
    public static final String URL_CHAT_RECOMMEND_USER = "/user/chat_recommend";
    public static final String URL_REMOVE_FRIEND = "/friend/remove";
    public static final String FRIEND_INFO_URL = "/friend/accept";

    // 相册
    public static final String URL_ALBUM_PHOTOS = "/photo/album";
    public static final String URL_GET_BY_PID = "/photo/delete";
    public static final String PHOTO_INFO_URL = "/photo/like";

    // 动态
    public static final String UPLOAD_NEWS_URL = "/news/upload";
    /** 动态照片上传，与发布动态同一地址 */
    public static final String newsUpload = UPLOAD_NEWS_URL;
    public static final String URL_DYNAMIC_LIKES = "/news/recommend";
    public static final String URL_DYNAMIC_COMMENTS = "/news/friends";
    public static final String URL_DYNAMIC_DETAIL = "/news/detail";
    public static final String DYNAMIC_DETAIL_URL = "/news/delete";
    public static final String URL_DYNAMIC_COMMENT = "/news/comment";
    public static final String DYNAMIC_COMMENT_URL = "/news/unpraise";
    public static final String URL_DYNAMIC_OID = "/news/rebroadcast";
    public static final String URL_LIKE = "/news/like";

    // 爆料
    public static final String URL_BROKE_LIST = "/broke/list";
    public static final String URL_BROKE_NEWS = "/broke/hot";
    public static final String BROKE_NEWS_PAGE_URL = "/broke/new";
    public static final String BROKE_TYPE_LIST_URL = "/broke/types";
    public static final String MY_BROKE_URL = "/broke/mine";
    public static final String MY_LIKE_URL = "/broke/my_like";
    public static final String MY_CONTACT_URL = "/broke/my_contact";
    public static final String MY_CLAIM_URL = "/broke/my_claim";
    public static final String BROKE_QUERY_URL = "/broke/like";
    public static final String BROKE_REMOVE_URL = "/broke/unlike";
    public static final String BROKE_DELETE_URL = "/broke/contact/cancel";
    public static final String BROKE_CONTACT_LIST_URL = "/broke/contact/list";
    public static final String BROKE_CONTACT_DETAIL_URL = "/broke/claim/cancel";
    public static final String URL_REPLY_COMMENT = "/broke/comment/reply";
    public static final String URL_REPORT_COMMENT = "/broke/comment/report";

    // 发现
    public static final String URL_LOVE_ME = "/love/me";
    public static final String URL_UNREQUITED_LOVE_LIST = "/love/list";
    public static final String URL_UNREQUITED_LOVE_FRIEND = "/love/friends";
    public static final String URL_OIDS_QUERY = "/love/oids";
    public static final String URL_APP_LIST = "/app/list";

    // 聊天
    public static final String URL_CHAT_LIST = "/chat/list";
    public static final String URL_ASSISTANT_POEM = "/chat/assistant_poem";

    // 广告
    public static final String URL_SPLASH_AD = "/ad/splash";
    public static final String URL_AD_INFO = "/ad/info";
    public static final String URL_ACTIVITY_ACTION = "/ad/action";
}
