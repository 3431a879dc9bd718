/*
 * Turns share results from the sharing SDK into messages on the profile handler, all with what
 * 65537. Because obtainMessage(int, Object) is used, the code travels boxed in obj as Integer 0
 * for error, 1 for completion and 2 for cancel.
 */
package com.alnolor.ui.activity.center;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

class ProfileShareListener implements PlatformActionListener {
    final ProfileViewActivity profileActivity;

    ProfileShareListener(ProfileViewActivity profileViewActivity) {
        this.profileActivity = profileViewActivity;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Sending through the handler delivers the result on the handler's own thread, whichever
        // thread the SDK calls back on.
        Message m = profileActivity.handler.obtainMessage(65537, 0);
        profileActivity.handler.sendMessage(m);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Completions on SinaWeibo send nothing, so the handler gets no completion message for
        // that platform.
        if (!platform.getName().equals(SinaWeibo.NAME)) {
            Message m = profileActivity.handler.obtainMessage(65537, 1);
            profileActivity.handler.sendMessage(m);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message m = profileActivity.handler.obtainMessage(65537, 2);
        profileActivity.handler.sendMessage(m);
    }
}
