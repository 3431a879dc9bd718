/*
 * Dialog callback that finishes the hosting activity only when the result code res equals "0". Any
 * other result leaves the screen open.
 */
package com.alnolor.ui.fragment.broke;

import com.alnolor.utils.DialogUtils;

class BrokeTheNewsFinishCallback implements DialogUtils.DialogCallback {
    final BrokeTheNewsFragment fragment;

    BrokeTheNewsFinishCallback(BrokeTheNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(String res, String data, String content) {
        // res must be non-null, because equals is called on it.
        if (res.equals("0")) {
            fragment.getActivity().finish();
        }
    }
}
