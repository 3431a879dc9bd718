/*
 * Handles the two buttons on the contact upload screen. Giving up goes straight to
 * MainBoxActivity, while uploading starts the contact upload with results going to the activity's
 * handler.
 */
package com.alnolor.ui.activity.register;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.utils.DialogUtils;

class UploadContactClickListener implements View.OnClickListener
{
    final UploadContactActivity activity;

    UploadContactClickListener(UploadContactActivity uploadcontactactivity)
    {
        activity = uploadcontactactivity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.upload_btn_give_up:
                Intent intent = new Intent(activity.mContext, MainBoxActivity.class);
                activity.startActivity(intent);
                // Finishing removes the upload screen, so Back from the main screen does not
                // return to it.
                activity.finish();
                break;

            case R.id.upload_contact_btn:
                // The progress dialog is shown first. ServerRequests.uploadContacts reports back
                // through activity.handler rather than returning a result here.
                DialogUtils.showProgressDialog(activity.mContext, "\u8BFB\u53D6\u4E2D...");
                ServerRequests.uploadContacts(activity.mContext, activity.handler);
                break;
        }
    }
}
