/*
 * Turns ShareSDK platform callbacks into handler messages with what R.id.share_dialog_response and
 * an Integer obj: 0 for an error, 1 for completion, 2 for a cancel. Completion on Sina Weibo posts
 * nothing, so for that platform the handler only hears about errors and cancels. Sending through
 * the handler moves each result onto the handler's thread.
 */
package com.alnolor.ui.fragment.broke;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.alnolor.R;

import java.util.HashMap;

class BrokeDetailShareListener implements PlatformActionListener {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailShareListener(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(R.id.share_dialog_response, Integer.valueOf(2)));
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (!platform.getName().equals(SinaWeibo.NAME)) {
            fragment.handler.sendMessage(fragment.handler.obtainMessage(R.id.share_dialog_response, Integer.valueOf(1)));
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(R.id.share_dialog_response, Integer.valueOf(0)));
    }
}
