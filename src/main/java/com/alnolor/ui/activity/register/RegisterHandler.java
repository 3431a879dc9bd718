/*
 * Handler bound to the registration activity. Its switch matches no message codes, so every
 * message it receives is ignored.
 */
package com.alnolor.ui.activity.register;

import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler
{
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            default:
                break;
        }
    }
}
