/*
 * Applies a confirmed nickname edit: when the dialog returns code "1", the text in param0 is sent
 * as the "nick" field through ProfileMainActivity.updateProfile.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils;

import java.util.HashMap;

class NickEditCallBack implements DialogUtils.DialogCallback {

	final ProfileMainClickListener	parent;

	NickEditCallBack(ProfileMainClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCallBack(String code, String param0, String param1) {
		if (code.equals("1")) {
			HashMap<String, Object> nickValue = new HashMap<String, Object>();
			nickValue.put("nick", param0);
			ProfileMainActivity.updateProfile(parent.activity, nickValue);
		}
	}
}
