package com.alnolor.ui.activity.message;

import android.view.KeyEvent;
import android.widget.TextView;

class ChatEditorActionListener
implements android.widget.TextView.OnEditorActionListener {
    final ChatMainActivity activity;


    ChatEditorActionListener(ChatMainActivity chatmainactivity) {
        activity = chatmainactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // 4 is EditorInfo.IME_ACTION_SEND. Empty input returns false, so the action is not
        // consumed and default handling applies.
        if (i == 4) {
            String s = activity.inputEdit.getText().toString();
            if (s.length() > 0) {
                ChatMainActivity.sendTextMessage(activity, s);
                return true;
            }
        }
        return false;
    }
}
