/*
 * Routes taps on the chat screen's buttons to actions on the owning ChatMainActivity, reading and
 * writing its fields directly. Requests to the server show the loading dialog and pass
 * activity.handler to ServerRequests, so the reply comes back as a message to ChatMessageHandler.
 * Other taps start another activity, call photoHelper or sendTextMessage, or close the chat.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.CacheUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

class ChatClickListener
implements android.view.View.OnClickListener {
    final ChatMainActivity activity;


    ChatClickListener(ChatMainActivity chatmainactivity) {
        activity = chatmainactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.chat_add_friend_btn:
            DialogUtils.showLoading(activity.mContext, "\u52A0\u8F7D\u4E2D...");
            // ChatMessageHandler's case 185 is the branch that dismisses this loading dialog and
            // updates the add-friend button.
            ServerRequests.requestCode185(UserSession.accountInfo.uid, StringUtils.toLong(activity.targetUid), activity.handler, activity.mContext);
            return;

        case R.id.chat_add_friend_avatar:
        case R.id.chat_add_friend_nick:
        case R.id.titleRightButton:
            // chatType 0 opens the peer's profile, and any other value opens group settings with
            // groupId. Long.valueOf throws NumberFormatException when targetUid is not numeric,
            // unlike the StringUtils.toLong call above.
            if (activity.chatType == 0) {
                Intent profileIntent = new Intent(activity.mContext, ProfileViewActivity.class);
                profileIntent.putExtra("uid", Long.valueOf(activity.targetUid).longValue());
                activity.startActivity(profileIntent);
                return;
            }
            Intent settingsIntent = new Intent(activity.mContext, GroupSettingsActivity.class);
            settingsIntent.putExtra("group_id", activity.groupId);
            activity.startActivity(settingsIntent);
            return;

        case R.id.btn_send_face:
            // Unlike the keyboard send action in ChatEditorActionListener, this path does not
            // check the text for emptiness before calling sendTextMessage.
            String text = activity.inputEdit.getText().toString();
            ChatMainActivity.sendTextMessage(activity, text);
            return;

        case R.id.btn_choose_camera:
            // photoName is the current time in milliseconds as text, so a clock value of 1234567
            // gives "1234567". It is kept on the activity as well as handed to photoHelper.
            activity.photoName = (new StringBuilder()).append("").append(System.currentTimeMillis()).toString();
            activity.photoHelper.setImageName(activity.photoName);
            activity.photoHelper.openCamera();
            return;

        case R.id.btn_choose_gallery:
            activity.photoName = (new StringBuilder()).append("").append(System.currentTimeMillis()).toString();
            activity.photoHelper.setImageName(activity.photoName);
            activity.photoHelper.openGallery();
            return;

        case R.id.btn_choose_question:
            // A non-empty cached list opens the dialog at once. Otherwise the list is fetched, and
            // ChatMessageHandler's case 266 either shows the dialog or a toast.
            if (CacheUtils.getSincereWords() != null && CacheUtils.getSincereWords().size() > 0) {
                activity.sincereWordsDialog.show(activity.getSupportFragmentManager(), activity.sincereWordsDialog.getClass().getSimpleName());
                return;
            } else {
                DialogUtils.showLoading(activity.mContext, "\u52A0\u8F7D\u4E2D...");
                ServerRequests.requestCode266Once(activity.mContext, activity.handler, 0);
                return;
            }

        case R.id.titleLeftButton:
            // Posting hide_keyboard runs ChatMessageHandler's branch, which also closes the face
            // panel, rather than hiding only the keyboard here.
            activity.handler.sendEmptyMessage(R.id.hide_keyboard);
            // The main screen is started first when it is not running, so that finishing the chat
            // leaves it in place.
            if (!StringUtils.isMainActivityRunning(activity.mContext)) {
                Intent intent = new Intent(activity.mContext, MainBoxActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
            return;
        }
    }
}
