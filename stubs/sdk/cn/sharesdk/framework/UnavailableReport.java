// Stand-in for the ShareSDK sign-in and share SDK (cn.sharesdk), which is not available to this
// build: tells a listener that the service could not be reached.
package cn.sharesdk.framework;

class UnavailableReport implements Runnable {
    final Platform platform;
    final PlatformActionListener listener;
    final int action;

    UnavailableReport(Platform platform, PlatformActionListener listener, int action) {
        this.platform = platform;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void run() {
        listener.onError(platform, action, platform.unavailableError());
    }
}
