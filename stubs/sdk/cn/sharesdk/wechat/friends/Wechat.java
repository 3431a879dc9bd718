// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: the Wechat platform (see cn.sharesdk.framework.Platform for what the stand-in does).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
