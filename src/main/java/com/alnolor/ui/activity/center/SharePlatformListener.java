/*
 * Turns share results into messages with what 65537, sent to the photo viewer's handler with the
 * result text in obj. The handler is reached through the PhotoMenuCallback and
 * PhotoViewClickListener chain. Error and cancel always post a message, and completion posts only
 * for platforms other than SinaWeibo.
 */
package com.alnolor.ui.activity.center;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

/**
 * 分享平台回调
 */
class SharePlatformListener implements PlatformActionListener {
	final PhotoMenuCallback parentCallback;

	SharePlatformListener(PhotoMenuCallback parentCallback) {

		this.parentCallback = parentCallback;
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// obtainMessage binds the message to the same handler it is then sent through.
		Message msg = parentCallback.photoListener.photoActivity.handler.obtainMessage(65537);
		msg.obj = "分享失败！";
		parentCallback.photoListener.photoActivity.handler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		if (!platform.getName().equals(SinaWeibo.NAME)) {
			Message msg = parentCallback.photoListener.photoActivity.handler.obtainMessage(65537);
			msg.obj = "分享成功！";
			parentCallback.photoListener.photoActivity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = parentCallback.photoListener.photoActivity.handler.obtainMessage(65537);
		msg.obj = "取消分享！";
		parentCallback.photoListener.photoActivity.handler.sendMessage(msg);

	}
}
