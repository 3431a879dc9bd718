/*
 * Receives the choice made in the common-tag dialog and, for the add-tag action, appends the
 * chosen tag to the owning activity's tag list and redraws the tags.
 */
package com.alnolor.ui.activity.find;

import com.alnolor.R;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.utils.DialogUtils;

/**
 * 添加常用标签对话框选择后的回调
 */
class AddTagDialogCallback implements DialogUtils.DialogOptionListener {
    /**
     * The click listener that opened the dialog; through it this callback reaches the activity's
     * tag list and redraw method.
     */
    final NotJoinUserClickListener owner;

    AddTagDialogCallback(NotJoinUserClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onOptionSelected(int action, Object obj) {
        switch (action) {
            case R.id.add_tag_dialog:
                TagsInfoBean tagsInfoBean = (TagsInfoBean) obj;
                owner.activity.tagsList.add(tagsInfoBean);
                owner.activity.refreshTags();
                break;
        }
    }
}
