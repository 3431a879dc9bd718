/*
 * Dialog callback that closes the new-post screen when the dialog reports result "0"; any other
 * result leaves the screen open.
 */
package com.alnolor.ui.activity.news;

import com.alnolor.utils.DialogUtils;

class AddNewNewsFinishCallback implements DialogUtils.DialogCallback {

	final AddNewNewsActivity activity;

	AddNewNewsFinishCallback(AddNewNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallBack(String result, String errorInfo, String no) {
		if (result.equals("0")) {
			activity.finish();
		}
	}
}
