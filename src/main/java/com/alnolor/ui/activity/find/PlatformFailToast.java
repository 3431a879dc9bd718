/*
 * Posted by AddFriendsShareListener when sharing fails for any reason other than a missing WeChat
 * client; it shows the generic send-failed toast.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.R;
import com.alnolor.utils.ToastUtils;

class PlatformFailToast implements Runnable {

    final AddFriendsShareListener parent;

    PlatformFailToast(AddFriendsShareListener p) {
        parent = p;
    }

    @Override
    public void run() {
        ToastUtils.showToast(parent.activity.context, parent.activity.getString(R.string.platform_send_fail));
    }
}
