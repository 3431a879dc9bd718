// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: the SinaWeibo platform (see cn.sharesdk.framework.Platform for what the stand-in does).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
