// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: the listener through which a platform reports the result of an action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
