/*
 * Reports the result of the share started from the top-right menu as a text message with what
 * 65537, posted to the profile activity's handler. The handler is reached through two parent
 * links, back through the menu callback and the main click listener.
 */
package com.alnolor.ui.activity.center;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

/**
 * 求脱单分享结果
 */
class ShareCardListener implements PlatformActionListener {

	final RightTopDialogCallBack	parent;

	ShareCardListener(RightTopDialogCallBack parent) {
		this.parent = parent;
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
		parent.parent.activity.handler.sendMessage(parent.parent.activity.handler.obtainMessage(65537, "分享失败！！"));
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		// A completed share on Sina Weibo posts nothing. Other platforms post the success text.
		if (!plat.getName().equals(SinaWeibo.NAME)) {
			parent.parent.activity.handler.sendMessage(parent.parent.activity.handler.obtainMessage(65537, "分享成功！！"));
		}

	}

	@Override
	public void onCancel(Platform plat, int action) {
		parent.parent.activity.handler.sendMessage(parent.parent.activity.handler.obtainMessage(65537, "取消分享！！"));
	}

}
