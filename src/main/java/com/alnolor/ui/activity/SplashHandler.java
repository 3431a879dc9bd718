/*
 * Handler for SplashActivity messages: code 101 marks the data as loaded and then tries to
 * navigate, code 105 calls requestConfig, and other codes are ignored.
 */
package com.alnolor.ui.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // dataLoaded is set before navigateNext so that call sees the loaded state.
                activity.dataLoaded = true;
                activity.navigateNext();
                break;
            case 105:
                activity.requestConfig();
                break;
        }
    }
}
