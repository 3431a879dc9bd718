/*
 * Enables the profile save button only while the nick name is at most 16 characters long and a
 * relationship status above 0 is set. Otherwise the button is disabled.
 */
package com.alnolor.ui.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

class UserInfoTextWatcher implements TextWatcher
{
    final RegisterUserInfoActivity activity;

    UserInfoTextWatcher(RegisterUserInfoActivity registeruserinfoactivity)
    {
        activity = registeruserinfoactivity;
    }

    @Override
	public void afterTextChanged(Editable s)
    {
        int len = activity.nickEdit.getText().toString().length();
        // The length test accepts 0 to 16. An empty nick with marriage 1 enables saving, while 17
        // characters disables it.
        if ((len == 0 || len >= 1 && len <= 16) && activity.marriage > 0)
            activity.saveButton.setEnabled(true);
        else
            activity.saveButton.setEnabled(false);
    }

    @Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
