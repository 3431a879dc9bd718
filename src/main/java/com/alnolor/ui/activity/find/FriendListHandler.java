/*
 * Handler bound to the Sina Weibo friend list screen; it overrides no message handling.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;

class FriendListHandler extends Handler {

    final SinaWeiboFriendListActivity activity;

    FriendListHandler(SinaWeiboFriendListActivity a) {
        activity = a;
    }
}
