// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: the WechatMoments platform (see cn.sharesdk.framework.Platform for what the stand-in does).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
