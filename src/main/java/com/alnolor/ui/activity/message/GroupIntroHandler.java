/*
 * Completes the introduction edit when the 182 reply arrives: it dismisses the loading dialog
 * opened by GroupIntroClickListener, sets the result and closes the editor. The reply's content is
 * not inspected, so any 182 message finishes the edit, and other codes are ignored.
 */
package com.alnolor.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.DialogUtils;

class GroupIntroHandler extends Handler {
    final EditGroupIntroductionActivity activity;

    GroupIntroHandler(EditGroupIntroductionActivity editgroupintroductionactivity) {
        activity = editgroupintroductionactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            return;

        case 182:
            DialogUtils.dismissLoading();
            Intent intent = new Intent();
            intent.putExtra("data", activity.groupInfo);
            // The caller receives the edited groupInfo under "data".
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
    }
}
