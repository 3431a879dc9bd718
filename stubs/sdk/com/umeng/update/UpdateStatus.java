// Stand-in for the Umeng app-update SDK (com.umeng.update), which is not available to this build:
// the status codes that UmengUpdateListener.onUpdateReturned receives.
package com.umeng.update;

public class UpdateStatus {
    public static final int Yes = 0;
    public static final int No = 1;
    public static final int NoneWifi = 2;
    public static final int Timeout = 3;
}
