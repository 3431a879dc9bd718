// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: a platform's stored account. Nothing signs in here, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void removeAccount() {
        userId = null;
        userName = null;
        userIcon = null;
    }
}
