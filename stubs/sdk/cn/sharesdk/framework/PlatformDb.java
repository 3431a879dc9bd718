// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: a platform's stored account. Nothing signs in here, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void removeAccount() {
        userId = null;
    }
}
