/*
 * Dialog callback that holds its ProfileCenterHost but ignores the command and both content
 * strings it is given.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

class EmptyCallbackTwo implements DialogUtils.CallbackInterface {
    final ProfileCenterHost host;

    EmptyCallbackTwo(ProfileCenterHost host) {
        this.host = host;
    }

    @Override
    public void onCallBack(String cmd, String content1, String content2) {
    }
}
