/*
 * Handler bound to ProfileCommentActivity whose handleMessage is empty, so every message sent to
 * it is dropped.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;

class CommentHandler extends Handler {
    final ProfileCommentActivity profileCommentActivity;

    CommentHandler(ProfileCommentActivity profileCommentActivity) {
        this.profileCommentActivity = profileCommentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
