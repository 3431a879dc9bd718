/*
 * Text watcher for the registration form that re-runs the activity's input check after every edit,
 * so the screen follows the typed text.
 */
package com.alnolor.ui.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterTextWatcher implements TextWatcher
{
    final RegisterActivity activity;

    RegisterTextWatcher(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
	public void afterTextChanged(Editable s)
    {
        // Only this callback acts; the other two are left empty.
        activity.checkInput();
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
