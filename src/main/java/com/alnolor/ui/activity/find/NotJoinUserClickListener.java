/*
 * Handles clicks on the not-joined-user page: inviting the target, opening a tag dialog, and going
 * back. The tag dialog that opens depends on the tag count the handler recorded at first load.
 * Each dialog reports back through AddTagInputCallback or AddTagDialogCallback, which reach the
 * activity through this listener.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.dialog.AddTagDialog;
import com.alnolor.ui.dialog.EditTextDialog;
import com.alnolor.utils.StringUtils;

/**
 * 来自尚未入住的用户界面
 */
class NotJoinUserClickListener implements View.OnClickListener {
    final NotJoinUserActivity activity;

    NotJoinUserClickListener(NotJoinUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.not_join_invite_btn:    //邀请好友
                StringUtils.sendInvite(activity.inviteTarget, activity.mContext);
                break;
            case R.id.item_tag_name:    //添加标签
            case R.id.item_tag_add:
                // With more than three initial tags (e.g. 4) the free-text dialog opens. With
                // three or fewer, the common-tag picker opens and receives the activity's common
                // tags and current tag list.
                if (activity.initialTagCount > 3) {
                    new EditTextDialog(activity.mContext, R.style.dialog)
                            .setType(1)
                            .setCallBack(new AddTagInputCallback(this))
                            .show();
                } else {
                    AddTagDialog addTagDialog = new AddTagDialog(activity.mContext, R.style.dialog,
                            activity.uid, activity.commonTags, activity.tagsList);
                    addTagDialog.setCallBack(
                            new AddTagDialogCallback(this));
                    addTagDialog.show();
                }
                break;
            case R.id.titleLeftButton:    //点击返回按钮
                activity.finish();
                break;
        }
    }
}
