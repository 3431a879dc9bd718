/*
 * Forwards every edit of the search box to ContactActivity.filterContacts, so the contact list is
 * filtered as the user types.
 */
package com.alnolor.ui.activity.find;

import android.text.Editable;
import android.text.TextWatcher;

class ContactSearchWatcher implements TextWatcher {
	final ContactActivity activity;

	ContactSearchWatcher(ContactActivity contactActivity){
		this.activity=contactActivity;
	}
	@Override
	public void beforeTextChanged (CharSequence s, int start, int count, int after) {

	}

	// 编辑框内容改变的时候会执行该方法
	@Override
	public void onTextChanged (CharSequence s, int start, int before, int count) {
		// The full current text is the filter key, not just the changed range.
		String key = s.toString();
		activity.filterContacts(key);
	}
	// 编辑框内容改变之后执行该方法
	@Override
	public void afterTextChanged (Editable s) {

	}
}
