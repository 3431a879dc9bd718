/*
 * Handles messages posted to the signer screen. Message 102 closes the activity through finish,
 * and every other what value is ignored.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

class ProfileSignerHandler extends Handler {
    final ProfileSignerActivity activity;

    ProfileSignerHandler(ProfileSignerActivity outer) {
        activity = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 102:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
