/*
 * Sends the chat input when the soft keyboard's send action fires, passing non-empty text to
 * ChatMainActivity.sendTextMessage and returning true to consume the event.
 */
package com.alnolor.ui.activity.message;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ChatEditorActionListener
implements android.widget.TextView.OnEditorActionListener {
    final ChatMainActivity activity;


    ChatEditorActionListener(ChatMainActivity chatmainactivity) {
        activity = chatmainactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        // Empty input returns false, so the action is not consumed and default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The text is read from activity.inputEdit rather than from the textview argument.
            String text = activity.inputEdit.getText().toString();
            if (text.length() > 0) {
                ChatMainActivity.sendTextMessage(activity, text);
                return true;
            }
        }
        return false;
    }
}
