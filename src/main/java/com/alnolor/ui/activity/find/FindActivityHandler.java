/*
 * Turns the friend-count reply for the find screen into navigation. A positive count opens the
 * manage-friends or the indirect-friends screen, chosen by a.index, which FindItemClickListener
 * sets before sending the request. A count of 0 or below either opens NoFriendsActivity or, for
 * index 1 with a non-zero arg1, sends one more request passing 0 in place of 1.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.SharedPreferencesUtils;

class FindActivityHandler extends Handler {

    final FindActivity a;

    FindActivityHandler(FindActivity act) {
        a = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 166:
                // The count is parsed from the message text, and a value of 0 or below takes the
                // no-results path.
                int counts = StringUtils.toInt(msg.obj.toString());

                if (counts <= 0) {
                    // Only this branch dismisses the loading dialog. The retry branch leaves it
                    // showing until the next reply arrives.
                    if (a.index == 2 || (a.index == 1 && msg.arg1 == 0)) {
                        DialogUtils.dismissLoading();
                        Intent intent = new Intent(a.context, NoFriendsActivity.class);
                        intent.putExtra("type", a.index);
                        a.startActivity(intent);
                    } else {
                        ServerRequests.requestCode166(UserSession.accountInfo.uid + "",
                                a.index, 0, a.handler, a.context);
                    }
                    return;
                }

                a.adapter.notifyDataSetChanged();
                DialogUtils.dismissLoading();
                if (a.index == 1) {
                    Intent intent = new Intent();
                    intent.setClass(a.context, ManageFriendsActivity.class);
                    a.startActivity(intent);
                    // The friends count is saved only on the index 1 path.
                    SharedPreferencesUtils.saveFriendsCount(counts);
                } else if (a.index == 2) {
                    Intent intent = new Intent();
                    intent.setClass(a.context, FindIndirectFriendsActivity.class);
                    intent.putExtra("nums", counts);
                    a.startActivity(intent);
                }
                break;
        }
    }
}
