/*
 * Main-thread handler for ProfileEditActivity that drives two steps of the marriage flow. One
 * message closes the loading indicator and opens AddGroupMemebersActivity for a result, tagging
 * the intent by marriage status. The other message reads a count. A count of zero or less opens
 * NoFriendsActivity. Otherwise the handler sends a request whose reply comes back through the
 * activity's handler, and stores the count in the session.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.find.NoFriendsActivity;
import com.alnolor.ui.activity.message.AddGroupMemebersActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

class ProfileEditHandler extends Handler {
    final ProfileEditActivity activity;

    ProfileEditHandler(ProfileEditActivity profileeditactivity) {
        activity = profileeditactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 162: {
                activity.dismissLoading();
                Intent intent = new Intent(activity.mContext, AddGroupMemebersActivity.class);
                // Status 2 and status 3 each add a different "from" extra. Any other status opens
                // the screen with no extra.
                if(activity.userInfo.marriageStatus == 2)
                    intent.putExtra("from", "profile_marriage_for_help");
                else
                if(activity.userInfo.marriageStatus == 3)
                    intent.putExtra("from", "profile_marriage_for_card");
                // The result comes back under ProfileMarriageInfoActivity.REQUEST_CODE_MARRIAGE.
                activity.startActivityForResult(intent, ProfileMarriageInfoActivity.REQUEST_CODE_MARRIAGE);
                break;
            }
            case 166: {
                // obj is converted through its string form, so it must be non-null.
                int count = StringUtils.toInt(message.obj.toString());
                // A count of 0 or below closes the open dialog and stops here, sending no request
                // and saving no count.
                if(count <= 0) {
                    DialogUtils.dismissDialog();
                    Intent intent = new Intent(activity.mContext, NoFriendsActivity.class);
                    activity.startActivity(intent);
                    break;
                }
                // The count is passed to the request and saved to the session. The reply goes to
                // activity.handler.
                ServerRequests.requestCode162Flagged((new StringBuilder()).append("").append(UserSession.getInstance().uid).toString(), activity.handler, activity.mContext, 0, 2, 0, count, true);
                // The count is saved right after the request is sent, before any reply has
                // arrived.
                UserSession.saveFriendCount(count);
                break;
            }
            default:
                break;
        }
    }
}
