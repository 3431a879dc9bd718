// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build. A platform (Sina Weibo, QQ, WeChat, ...) as the app uses it. The service cannot be
// reached from here: authorize, showUser, share and customerProtocol each report onError to the
// listener the app set (on the main thread; WeChat reports its client app missing), no
// platform client app is there, and no account is ever stored.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 2;
    public static final int ACTION_SHARE = 3;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Whether the platform's own client app is installed: never here.
     */
    public boolean isClientValid() {
        return false;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    /**
     * Whether an authorized account is stored: never here, since nothing signs in.
     */
    public boolean isValid() {
        return db.getUserId() != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        reportUnavailable(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        reportUnavailable(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        reportUnavailable(ACTION_SHARE);
    }

    /**
     * Calls the platform's own open API; the result reaches the listener under the given action.
     */
    public void customerProtocol(String url, String method, short action,
                                 java.util.HashMap<String, Object> values, java.util.HashMap<String, String> files) {
        reportUnavailable(action);
    }

    /**
     * The error an action reports.
     */
    protected Throwable unavailableError() {
        return new IllegalStateException(getName() + ": sign-in and share service not available in this build");
    }

    private void reportUnavailable(int action) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new UnavailableReport(this, listener, action));
        }
    }

    /**
     * What to share: text, title, link and image.
     */
    public static class ShareParams {
        public String text;
        public String title;
        public String url;
        public String imageUrl;
        public String imagePath;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
