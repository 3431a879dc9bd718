/*
 * Opens a delete confirmation when the user long-presses one of their own comments in the comment
 * list.
 */
package com.alnolor.ui.activity.center;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener{
    final ProfileCommentActivity profileCommentActivity;

    CommentLongClickListener(ProfileCommentActivity profileCommentActivity) {
        this.profileCommentActivity = profileCommentActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one to index comments, and negative results clamp
        // to 0. Positions 0 and 1 therefore both map to the first comment.
        int newPos = position - 1;
        if (newPos < 0) {
            newPos = 0;
        }
        // Only a comment whose uid matches the session account gets the dialog; a long press on
        // anyone else's comment does nothing.
        if (profileCommentActivity.comments.get(newPos).uid == UserSession.getAccountInfo().uid) {
            DialogUtils.showDialog(profileCommentActivity.mContext, "确认删除", "确定删除该条评论？",
                    new CommentDeleteCallback(this));
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
