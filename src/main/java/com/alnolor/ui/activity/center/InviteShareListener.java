/*
 * Reports the outcome of the invite-friends share as a text message with what 65537, posted to the
 * profile activity's handler. Which platform completed decides whether a success message is sent.
 */
package com.alnolor.ui.activity.center;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

/**
 * 帮我认证结果
 */
class InviteShareListener implements PlatformActionListener {

	final ProfileMainClickListener	parent;

	InviteShareListener(ProfileMainClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(65537, "好友邀请失败！！"));
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// A completed share on Sina Weibo posts no message. Every other platform posts the success
		// text.
		if (!platform.getName().equals(SinaWeibo.NAME)) {
			parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(65537, "好友邀请成功！！"));
		}

	}

	@Override
	public void onCancel(Platform platform, int action) {
		parent.activity.handler.sendMessage(parent.activity.handler.obtainMessage(65537, "取消好友邀请！！"));
	}

}
