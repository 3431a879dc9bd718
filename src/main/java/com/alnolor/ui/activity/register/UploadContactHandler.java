/*
 * Handler for the contact upload screen. Message code 122 opens MainBoxActivity and closes the
 * upload screen, and any other code returns without doing anything.
 */
package com.alnolor.ui.activity.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.ui.activity.MainBoxActivity;

class UploadContactHandler extends Handler
{
    final UploadContactActivity activity;

    UploadContactHandler(UploadContactActivity uploadcontactactivity)
    {
        activity = uploadcontactactivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            default:
                return;

            case 122:
                Intent intent = new Intent(activity.mContext, MainBoxActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
