// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), which is not available to this
// build. The app's own push socket (service/SocketService) carries its messages, so starting the
// vendor push service does nothing here.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }
}
