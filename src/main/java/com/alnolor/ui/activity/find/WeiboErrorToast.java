/*
 * Toast shown after a Sina Weibo error: if the action's low 16 bits equal 123 it reports a failed
 * friend fetch, and otherwise a failed authorization.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.utils.ToastUtils;

class WeiboErrorToast implements Runnable {

    final SinaWeiboListener parent;
    final int errorCode;

    WeiboErrorToast(SinaWeiboListener p, int e) {
        parent = p;
        errorCode = e;
    }

    @Override
    public void run() {
        if ((errorCode & 0xffff) == 123) {
            ToastUtils.showToast(parent.activity.context, "获取微博好友数据失败");
        } else {
            ToastUtils.showToast(parent.activity.context, "授权失败");
        }
    }
}
