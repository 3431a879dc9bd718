// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: hands out one Platform object per platform name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    /**
     * @return the platform of that name, or null for an unknown name
     */
    public static synchronized Platform getPlatform(String name) {
        if (platforms.isEmpty()) {
            for (Platform p : new Platform[]{new SinaWeibo(), new QQ(), new Wechat(), new WechatMoments()}) {
                platforms.put(p.getName(), p);
            }
        }
        return platforms.get(name);
    }
}
