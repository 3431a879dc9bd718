package com.alnolor.utils;

import com.alnolor.config.ActionNames;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.share.model.ShareParams;

/**
 * 各处分享的内容
 */
public class ShareUtils {

    /**
     * 爆料分享：发布人和内容，第一张图，链接到这条爆料
     */
    public static ShareParams getBrokeShareParams(String broId, String nick, String content, String imageUrl) {
        ShareParams params = new ShareParams();
        params.setTitle(nick + "的爆料");
        params.setText(content);
        params.setImageUrl(imageUrl);
        params.setUrl(AppConfig.getUrl("/broke/detail?bro_id=" + broId));
        return params;
    }

    /**
     * 邀请好友帮我认证：链接到我的名片
     */
    public static ShareParams getInviteParams() {
        ShareParams params = new ShareParams();
        params.setTitle("帮我认证");
        params.setText(UserSession.getInstance().nick + "邀请你帮TA认证，快来看看吧！");
        params.setImageUrl(UserSession.getInstance().avatarUrl);
        params.setUrl(ActionNames.PROFILE_CARD_URL + "?myuid=" + UserSession.getInstance().uid
                + "&uid=" + UserSession.getInstance().uid);
        return params;
    }

    /**
     * 求脱单：请朋友帮我介绍对象，链接到我的名片
     */
    public static ShareParams getSosParams() {
        ShareParams params = new ShareParams();
        params.setTitle("求脱单");
        params.setText(UserSession.getInstance().nick + "正在求脱单，快来帮TA介绍对象吧！");
        params.setImageUrl(UserSession.getInstance().avatarUrl);
        params.setUrl(ActionNames.PROFILE_CARD_URL + "?myuid=" + UserSession.getInstance().uid
                + "&uid=" + UserSession.getInstance().uid);
        return params;
    }

    /**
     * 邀请好友：给出的文字加邀请语，链接到我的主页
     */
    public static ShareParams createShareParams(String text) {
        ShareParams params = new ShareParams();
        params.setTitle("一起来交朋友吧");
        params.setText(text + " 我正在用这个交友应用，一起来认识更多朋友吧！");
        params.setImageUrl(UserSession.getInstance().avatarUrl);
        params.setUrl(AppConfig.getUrl("/wechat/share_profile/?uid=" + UserSession.getInstance().uid));
        return params;
    }

    /**
     * 分享照片：照片的大图
     */
    public static ShareParams createShareParams(com.alnolor.data.beans.PhotoInfoBean photo) {
        ShareParams params = new ShareParams();
        params.setTitle(photo.nick + "的照片");
        params.setText(photo.nick + "的照片");
        params.setImageUrl(photo.url);
        params.setUrl(photo.url);
        return params;
    }
}
