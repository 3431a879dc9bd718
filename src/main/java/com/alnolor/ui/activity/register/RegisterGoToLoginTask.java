/*
 * Runnable that leaves registration for the login screen: it starts LoginActivity and then
 * finishes the registration activity, so Back does not return to it.
 */
package com.alnolor.ui.activity.register;

import android.content.Intent;

import com.alnolor.ui.activity.login.LoginActivity;

class RegisterGoToLoginTask implements Runnable
{
    final RegisterActivity activity;

    RegisterGoToLoginTask(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(activity.mContext, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
