// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: the Wechat platform (see cn.sharesdk.framework.Platform for what the stand-in does).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The WeChat client app is never installed here, so every action reports that it is missing.
     */
    @Override
    protected Throwable unavailableError() {
        return new WechatClientNotExistException();
    }
}
