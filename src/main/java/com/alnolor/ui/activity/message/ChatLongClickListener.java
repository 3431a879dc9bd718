/*
 * Opens the message context menu on a long press, reading the message's list index from the view
 * tag. The menu kind is chosen by view id: 1 for text bubbles, and 2 or 3 for voice bubbles
 * depending on voicePlayMode.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;

class ChatLongClickListener
implements android.view.View.OnLongClickListener {
    final ChatMainActivity activity;


    ChatLongClickListener(ChatMainActivity chatmainactivity) {
        activity = chatmainactivity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The tag must be an Integer. A view with no tag throws NullPointerException on unboxing
        // before any id is checked.
        int index = ((Integer)view.getTag()).intValue();
        switch (view.getId()) {
        default:
            return true;

        case R.id.chat_text_sender:
        case R.id.chat_text_recever:
            ChatMainActivity.showLongClickMenu(activity, index, 1);
            return true;

        case R.id.chatVoiceSenderButtonBox:
        case R.id.chatVoiceReceverButtonBox:
            // A voicePlayMode other than 0 or 1 opens no menu, but the long press is still
            // consumed.
            if (activity.voicePlayMode == 0)
                ChatMainActivity.showLongClickMenu(activity, index, 2);
            else
            if (activity.voicePlayMode == 1)
                ChatMainActivity.showLongClickMenu(activity, index, 3);
            return true;
        }
    }
}
