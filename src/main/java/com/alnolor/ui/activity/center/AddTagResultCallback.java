/*
 * Appends the tag picked in AddTagDialog to the profile activity's tagList and then redraws the
 * tags.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.R;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.utils.DialogUtils;

class AddTagResultCallback implements DialogUtils.DialogOptionListener{
    final ProfileViewClickListener clickListener;

    AddTagResultCallback(ProfileViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOptionSelected(int type, Object obj) {
        // Only the add_tag_dialog option id is handled, and obj must then be a TagsInfoBean or the
        // cast throws. Any other type is ignored.
        switch (type) {
        case R.id.add_tag_dialog: {
            TagsInfoBean tag = (TagsInfoBean) obj;
            clickListener.profileActivity.tagList.add(tag);
            clickListener.profileActivity.refreshTags();
        }
        break;
    }
    }
}
